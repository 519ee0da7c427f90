/*
 * Five message kinds, coded 1 to 5, each paired with a Turkish display label.
 */
package app.auth;

public enum MessageType {
    Success(1, "Başarılı"),
    Error(2, "Hata"),
    Warning(3, "Uyarı"),
    Info(4, "Bilgi"),
    Confirm(5,"Soru");
    private int code;
    private String label;

    MessageType(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
