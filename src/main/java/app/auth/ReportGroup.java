/*
 * Two report groups, coded 1 and 2, to which ReportType constants are assigned.
 */
package app.auth;

public enum ReportGroup {
    CariRapor(1, "Cari Raporları"),
    StokRapor(2, "Stok Raporları");
    private int code;
    private String label;

    ReportGroup(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
