/*
 * Grid actions, each with a string code and a display label; this enum declares no accessors for
 * either field.
 */
package app.auth;

public enum GridActionType {

    Gor("Gor", "Gör"),
    Kaydet("Kaydet", "Kaydet"),
    Duzelt("Duzelt", "Duzelt"),
    IptalEt("IptalEt", "İptal Et"),
    FiyatDegistir("FiyatDegistir", "Fiyat Değişir");

    private String code;
    private String label;

    GridActionType(String code, String label) {
        this.code = code;
        this.label = label;
    }

}
