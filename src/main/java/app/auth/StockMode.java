/*
 * Two stock modes, coded 1 and 2, each with a display label; getCode returns the number.
 */
package app.auth;

public enum StockMode {
    NormalStok(1, "Normal Stok"),
    MalFazlasi(2, "Mal Fazlası");
    private int code;
    private String label;

    StockMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
