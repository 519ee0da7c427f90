/*
 * Six user-interface actions coded 1 to 6, each carrying a description string held in a private
 * field that has no accessor.
 */
package app.auth;

public enum UiAction {
    GirisYap(1, "Uygulamaya giriş yapma işlemi"),
    AyarlarSabitBilgiYenile(2, "Cari Tipi"),
    SepetFisKaydet(3, "Fiş Tipi"),
    CihazKontroluIslemi(4, "Cihaz kontrolü başlatma işlemidir."),
    CariIsFisCariRiskYenileBtn(5, "CariIsFisActivity deki Cari Risk Yenile işlemidir."),
    FragmentSepetFisKaydetFormu(6, "CariIsFisActivity deki Cari Risk Yenile işlemidir.");
    private int code;
    private String label;

    UiAction(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
