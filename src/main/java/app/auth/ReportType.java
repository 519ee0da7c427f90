/*
 * Three report kinds, each with a ReportGroup, a code from 1 to 3 and a label; all three are
 * assigned to CariRapor, and getCode exposes the number.
 */
package app.auth;

public enum ReportType {
    CariEkstreRaporu(ReportGroup.CariRapor, 1, "Cari Ekstre Raporu"),
    CariRiskRaporu(ReportGroup.CariRapor, 2, "Cari Risk Raporu"),
    GunSonuRaporu(ReportGroup.CariRapor, 3, "Gun Sonu Raporu");
    private ReportGroup group;
    private int code;
    private String label;

    ReportType(ReportGroup group, int code, String label) {
        this.group = group;
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
