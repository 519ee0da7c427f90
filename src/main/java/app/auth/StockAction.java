/*
 * Stock balance actions with int codes 1 and 2 and labels; no accessors are declared.
 */
package app.auth;

public enum StockAction {
    BAKIYEDEN_DUS(1, "Stok Bakiyeden Düş"),
    BAKIYEYE_EKLE(2, "Stok Bakiyeye Ekle");

    private int code;
    private String label;

    StockAction(int code, String label) {
        this.code = code;
        this.label = label;
    }

}
