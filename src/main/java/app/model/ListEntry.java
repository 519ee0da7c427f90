package app.model;

import app.base.BaseModel;

/**
 * An entry of a reference list (tListe).
 */
public class ListEntry extends BaseModel {
    private int id;
    private int refSirketId;
    private int refSubeId;
    private int listeId;
    private int refListeGrupId;
    private String kod;
    private String ad;
    private int siraNo;
    private boolean seciliMi;

    /** The list key (ListeId) other tables refer to; ListeDao.insert writes it to tListe.Id too, and the row id set here is not read back. */
    public int getId() {
        return listeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRefSirketId() {
        return refSirketId;
    }

    public void setRefSirketId(int refSirketId) {
        this.refSirketId = refSirketId;
    }

    public int getRefSubeId() {
        return refSubeId;
    }

    public void setRefSubeId(int refSubeId) {
        this.refSubeId = refSubeId;
    }

    public int getListeId() {
        return listeId;
    }

    public void setListeId(int listeId) {
        this.listeId = listeId;
    }

    public int getRefListeGrupId() {
        return refListeGrupId;
    }

    public void setRefListeGrupId(int refListeGrupId) {
        this.refListeGrupId = refListeGrupId;
    }

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public int getSiraNo() {
        return siraNo;
    }

    public void setSiraNo(int siraNo) {
        this.siraNo = siraNo;
    }

    public boolean isSeciliMi() {
        return seciliMi;
    }

    public void setSeciliMi(boolean seciliMi) {
        this.seciliMi = seciliMi;
    }

    /** The entry's key as text (its ListeId), as lists are looked up and stored by it. */
    public String getName() {
        return String.valueOf(listeId);
    }

    public String getLabel() {
        return ad;
    }

    public String getValue() {
        return kod;
    }

    /** What a spinner over the entries shows. */
    @Override
    public String toString() {
        return ad;
    }
}
