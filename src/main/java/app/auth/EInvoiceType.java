/*
 * Enumerates e-document kinds with int codes 0 to 3 and display labels; fromCode maps a stored
 * code back to its constant.
 */
package app.auth;

public enum EInvoiceType {
    EBelgeDegil(0, "e-Belge değil"),
    EFatura(1, "e-Fatura"),
    EArsiv(2, "e-Arşiv"),
    EIrsaliye(3, "e-İrsaliye");

    private int code;
    private String label;

    EInvoiceType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in order and returns null for an unknown code, so callers must handle null.
     */
    public static EInvoiceType fromCode(int code) {
        for (EInvoiceType e : EInvoiceType.values()) {
            if (e.code == code)
                return e;
        }
        return null;
    }


}
