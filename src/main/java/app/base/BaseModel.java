package app.base;

import java.util.Date;

/**
 * The three columns every stored row carries: PkId (the record's key shared with the server),
 * RefKayitKul (the user who wrote it) and KayitTarih (when it was written on the device).
 */
public class BaseModel {
    private String PkId;
    private int CihazRefKayitKul;
    private Date CihazKayitTarih;

    public String getPkId() {
        return PkId;
    }

    public void setPkId(String pkId) {
        PkId = pkId;
    }

    public int getCihazRefKayitKul() {
        return CihazRefKayitKul;
    }

    public void setCihazRefKayitKul(int cihazRefKayitKul) {
        CihazRefKayitKul = cihazRefKayitKul;
    }

    public Date getCihazKayitTarih() {
        return CihazKayitTarih;
    }

    public void setCihazKayitTarih(Date cihazKayitTarih) {
        CihazKayitTarih = cihazKayitTarih;
    }
}
