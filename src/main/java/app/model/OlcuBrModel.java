/*
 * Holds one unit of measure: id, code, name and whether decimal quantities are allowed. Unlike the
 * other models here, it does not extend BaseModel.
 */
package app.model;

/**
 * A unit of measure (tOlcuBr).
 */
public class OlcuBrModel {
    private int id;
    private String kod;
    private String adi;
    /**
     * Only stored; the class does not round or reject any quantity itself.
     */
    private boolean ondalikGirebilirMi;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public boolean isOndalikGirebilirMi() {
        return ondalikGirebilirMi;
    }

    public void setOndalikGirebilirMi(boolean ondalikGirebilirMi) {
        this.ondalikGirebilirMi = ondalikGirebilirMi;
    }

}
