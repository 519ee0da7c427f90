/*
 * Groups receipt types under codes 0 to 3, where code 0 (Tumu) acts as a wildcard that
 * ReceiptType's listing methods treat as matching every group.
 */
package app.auth;

public enum ReceiptGroup {
    Tumu(0, "Tümü"),
    FisIs(1, "Fiş İşlemleri"),
    DepoIs(2, "Depo İşlemleri"),
    TahsilatIs(3, "Tahsilat İşlemleri");
    private int code;
    private String label;

    ReceiptGroup(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns the constant whose code equals id, or null when none of 0 to 3 matches.
     */
    public static ReceiptGroup fromCode(int id) {
        ReceiptGroup result = null;
        for (ReceiptGroup e : ReceiptGroup.values()) {
            if (e.getCode() == id) {
                result = e;
                break;
            }
        }
        return result;
    }

    public int getCode() {
        return code;
    }
}
