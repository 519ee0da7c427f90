/*
 * Line item kinds with int codes 1 and 2 and labels; only the code is exposed.
 */
package app.auth;

public enum LineType {

    AnaKalem(1, "Ana Kalem"),
    PromKalem(2, "Promosyon Kalemi");

    private int code;
    private String label;

    LineType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
