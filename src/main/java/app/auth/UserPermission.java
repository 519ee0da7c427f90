/*
 * Enumerates user permissions, each with a numeric code and a label, and exposes the code through
 * getCode. Codes do not follow declaration order: the document-design entries use 10 to 12
 * alongside 61 to 78, and the creation rights use 52 to 72, so a code cannot be inferred from a
 * constant's position.
 */
package app.auth;

public enum UserPermission {
    SirketYetkisi(1, "Şirket Yetkisi"),
    SubeYetkisi(2, "Şube Yetkisi"),
    /**
     * Labels mark the next nine constants as document-design ids for printing specific receipt
     * kinds; their codes are 10, 61, 78, 11, 12, 64, 67, 68 and 73.
     */
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisFaturasiEFatura(10, "Satış Faturası(e-Fatura) Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisFaturasiEArsiv(61, "Satış Faturası(e-Arşiv) Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisFaturasiKagit(78, "Satış Faturası(kağıt fatura) Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSatisIrsaliyesi(11, "Satış İrsaliyesi Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiTasimaIrsaliyesi(12, "Taşıma İrsaliyesi Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiSutToplamaIrsaliyesi(64, "Süt Toplama İrsaliyesi Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiKonsinyeIrsaliyesi(67, "Konsinye İrsaliyesi Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiBirebirDegisimFisi(68, "Birebir Değişim Fişi Basımı İçin Evrak Dizayn Id"),
    KullaniciBazliEvrakBasimiIcinEvrakDizaynIdFisTipiTahsilat(73, "Tahsilat Basımı İçin Evrak Dizayn Id"),

    /**
     * The remaining constants, with codes 52 to 59, 62, 69, 70 and 72, are labelled as per-user
     * rights to create each receipt kind.
     */
    KullaniciBazliSatisFaturasiOlusturabilir(52, "Kullanıcı Bazlı Satış Faturası Oluşturabilir"),
    KullaniciBazliSatisIrsaliyesiOlusturabilir(53, "Kullanıcı Bazlı Satış İrsaliyesi Fişi Oluşturabilir"),
    KullaniciBazliSiparisOlusturabilir(54, "Kullanıcı Bazlı Sipariş Fişi Oluşturabilir"),
    KullaniciBazliIadeAlisIrsaliyesiOlusturabilir(55, "Kullanıcı Bazlı İade Alış İrsaliyesi Fişi Oluşturabilir"),
    KullaniciBazliIadeFaturasiOlusturabilir(56, "Kullanıcı Bazlı İade Faturası Fişi Oluşturabilir"),
    KullaniciBazliAracYuklemeFisiOlusturabilir(57, "Kullanıcı Bazlı Araç Yükleme Fişi Oluşturabilir"),
    KullaniciBazliAracBosaltFisiOlusturabilir(58, "Kullanıcı Bazlı Araç Boşalt Fişi Oluşturabilir"),
    KullaniciBazliTahsilatFisiOlusturabilir(59, "Kullanıcı Bazlı Tahsilat Fişi Oluşturabilir"),
    KullaniciBazliSutToplamaIrsaliyesiOlusturabilir(62, "Kullanıcı Bazlı Süt Toplama İrsaliyesi Oluşturabilir"),
    KullaniciBazliKonsinyeIrsaliyesiOlusturabilir(69, "Kullanıcı Bazlı Konsinye İrsaliyesi Oluşturabilir"),
    KullaniciBazliBirebirDegisimFisiOlusturabilir(70, "Kullanıcı Bazlı Süt Toplama İrsaliyesi Oluşturabilir"),
    KullaniciBazliIadeKonsinyeIrsaliyesiOlusturabilir(72, "Kullanıcı Bazlı İade Konsinye İrsaliyesi Oluşturabilir");

    private int code;
    private String label;

    UserPermission(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns the numeric code, e.g. 52 for KullaniciBazliSatisFaturasiOlusturabilir.
     */
    public int getCode() {
        return code;
    }
}
