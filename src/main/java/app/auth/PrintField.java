/*
 * Six kinds of printable field, coded 1 to 6, each with a display label; getCode returns the
 * number that identifies the kind.
 */
package app.auth;

public enum PrintField {
    VeriHucresi(1, "Veri Hücresi"),
    Etiket(2, "Etiket"),
    SatirNo(3, "Satır No"),
    SayfaNo(4, "Sayfa No"),
    ToplamSayfaSayisi(5, "Toplam Sayfa Sayısı"),
    FnSayiyiYaziOlarakYaz(6,"Fn Sayıyı Yzcıya Çevir");

    private int code;
    private String label;

    PrintField(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
