/*
 * Three log levels, coded 1 to 3, whose numeric code is read through getCode.
 */
package app.auth;

public enum LogLevel {
    Hata(1, "Hata"),
    Uyari(2, "Uyari"),
    Bilgi(3, "Bilgi");
    private int code;
    private String label;

    LogLevel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
