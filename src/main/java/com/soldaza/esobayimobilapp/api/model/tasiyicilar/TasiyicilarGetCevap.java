/*
 * Plain data holder for one record made of four int fields (three Ref-prefixed ids plus
 * TasiyiciId) and six String fields, each reached through its own getter and setter. No setter
 * validates or converts anything: each stores its argument as given and each getter returns the
 * stored field. An unset int therefore reads as 0 and an unset String reads as null. Instances
 * share no state, and setters may be called in any order.
 */
package com.soldaza.esobayimobilapp.api.model.tasiyicilar;

public class TasiyicilarGetCevap {
    /**
     * All the ids are primitive ints, so a record that never received an id cannot be told apart
     * from one that holds 0.
     */
    private int RefSirketId;
    private int RefSubeId;
    private int RefTasiyiciGrupId;
    private String TasiyiciAciklama;

    private String TasiyiciAdiSoyadi;
    private String TasiyiciCepTel1;
    private int TasiyiciId;

    private String TasiyiciTel1;
    private String TasiyiciCepTel2;

    private String TasiyiciEmail;

    public void setTasiyiciEmail(String tasiyiciEmail) {
        TasiyiciEmail = tasiyiciEmail;
    }

    public void setTasiyiciCepTel2(String tasiyiciCepTel2) {
        TasiyiciCepTel2 = tasiyiciCepTel2;
    }

    public void setTasiyiciTel1(String tasiyiciTel1) {
        TasiyiciTel1 = tasiyiciTel1;
    }

    public void setTasiyiciId(int tasiyiciId) {
        TasiyiciId = tasiyiciId;
    }

    public void setTasiyiciCepTel1(String tasiyiciCepTel1) {
        TasiyiciCepTel1 = tasiyiciCepTel1;
    }

    public void setTasiyiciAdiSoyadi(String tasiyiciAdiSoyadi) {
        TasiyiciAdiSoyadi = tasiyiciAdiSoyadi;
    }

    public void setTasiyiciAciklama(String tasiyiciAciklama) {
        TasiyiciAciklama = tasiyiciAciklama;
    }


    public int getRefSirketId() {
        return RefSirketId;
    }

    public int getRefSubeId() {
        return RefSubeId;
    }

    public int getRefTasiyiciGrupId() {
        return RefTasiyiciGrupId;
    }

    public String getTasiyiciAciklama() {
        return TasiyiciAciklama;
    }

    public String getTasiyiciAdiSoyadi() {
        return TasiyiciAdiSoyadi;
    }

    public String getTasiyiciCepTel1() {
        return TasiyiciCepTel1;
    }

    public String getTasiyiciCepTel2() {
        return TasiyiciCepTel2;
    }

    public String getTasiyiciEmail() {
        return TasiyiciEmail;
    }

    public int getTasiyiciId() {
        return TasiyiciId;
    }

    public String getTasiyiciTel1() {
        return TasiyiciTel1;
    }

    public void setRefSirketId(int refSirketId) {
        RefSirketId = refSirketId;
    }

    public void setRefSubeId(int refSubeId) {
        RefSubeId = refSubeId;
    }

    public void setRefTasiyiciGrupId(int refTasiyiciGrupId) {
        RefTasiyiciGrupId = refTasiyiciGrupId;
    }


}
