/*
 * Holds one reference list group row: its id, company and branch references, code and name, each
 * read and written by a plain accessor with nothing checked.
 */
package app.model;

import app.base.BaseModel;

/**
 * A reference list group (tListeGrup).
 */
public class ListeGrupModel extends BaseModel {
    /**
     * Reads 0 until set, as do both reference ids; kod and ad read null.
     */
    private int listeGrupId;
    private int refSirketId;
    private int refSubeId;
    private String kod;
    private String ad;

    public int getListeGrupId() {
        return listeGrupId;
    }

    public void setListeGrupId(int listeGrupId) {
        this.listeGrupId = listeGrupId;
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

}
