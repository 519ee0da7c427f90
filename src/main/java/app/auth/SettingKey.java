/*
 * Lists setting keys, each holding a numeric code returned by getCode and a Turkish description.
 * The codes are not consecutive: 1, 4 and 14 are absent.
 */
package app.auth;

public enum SettingKey {
    EsoYaziciServisiCalismaPeriyoduSn(2, "Stok Türü"),//Yazıcı servisi çalışma sıklığı
    EsoAktarimServisiCalismaPeriyoduDk(3, "Cari Tipi"),//senkronizasyon servisi çalışma sıklığı
    MobilYaziciBluetoothPin(5, "Mobil Yazıcı Bluetooth PIN"),
    /**
     * As its trailing comment notes, this key's value is read as a boolean.
     */
    CihazKontrolunuBaslatIslemiGiristeYapilsinMi(6, "Cihaz kontrolünü giriş işleminden sonra başlatılsın mı?"), //bool
    EsoGuncelApkIndirmeAdresi(7, "Güncel APK dosyasının indirme adresi"),
    FisIsSutAlimIrsaliyesindeKullanilabilecekStoklar(8, "Süt alım irsaliyesinde kullanılabilecek stokların tanımlandığı ayardır."),
    FisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi(9, "e-İrsaliyede taşıyıcı bilgi girişi zorunluluk ayarı"),
    EBelgeGoruntulemeUrl(10, "e-Belge görüntüleme URL adresidir."),
    YaziciTestCiktiIcerigi(11, "Yazıcı test çıktı içeriğidir."),
    EsoGuncelApkMagazaAdresi(12, "Google Play Store güncelleme adresidir."),
    CevrimIciKontrolAyari(13, "Çevrimiçi kontrolü için gerekli ayarları içerir."),
    MobilAppRaporlar(15, "Mobilde kullanılan raporlardır.");

    private int code;
    private String label;
    SettingKey(int code, String label){
        this.code = code;
        this.label = label;
    }

    public int getCode(){
        return code;
    }
}
