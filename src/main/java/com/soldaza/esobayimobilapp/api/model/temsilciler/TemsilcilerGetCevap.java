/*
 * Plain data holder shaped like the Tasiyici record, with four int fields (three Ref-prefixed ids
 * plus TemsilciId) and six String fields, each with a plain getter and setter. No step checks or
 * transforms values: a setter overwrites its field with whatever it gets, including null. A getter
 * hands back the field unchanged, so fields never set come back as 0 or null.
 */
package com.soldaza.esobayimobilapp.api.model.temsilciler;

public class TemsilcilerGetCevap {
    private int RefSirketId;
    private int RefSubeId;
    private int RefTemsilciGrupId;
    private String TemsilciAciklama;

    /**
     * The phone and email strings are kept verbatim; nothing here trims them, checks their format
     * or rejects empty text, so any checks must happen before the setters are called.
     */
    private String TemsilciAdiSoyadi;
    private String TemsilciCepTel1;
    private int TemsilciId;

    private String TemsilciTel1;
    private String TemsilciCepTel2;

    private String TemsilciEmail;


    public int getRefSirketId() {
        return RefSirketId;
    }

    public int getRefSubeId() {
        return RefSubeId;
    }

    public int getRefTemsilciGrupId() {
        return RefTemsilciGrupId;
    }

    public String getTemsilciAciklama() {
        return TemsilciAciklama;
    }

    public String getTemsilciAdiSoyadi() {
        return TemsilciAdiSoyadi;
    }

    public String getTemsilciCepTel1() {
        return TemsilciCepTel1;
    }

    public String getTemsilciCepTel2() {
        return TemsilciCepTel2;
    }

    public String getTemsilciEmail() {
        return TemsilciEmail;
    }

    public int getTemsilciId() {
        return TemsilciId;
    }

    public String getTemsilciTel1() {
        return TemsilciTel1;
    }

    public void setRefSirketId(int refSirketId) {
        RefSirketId = refSirketId;
    }

    public void setRefSubeId(int refSubeId) {
        RefSubeId = refSubeId;
    }

    public void setRefTemsilciGrupId(int refTemsilciGrupId) {
        RefTemsilciGrupId = refTemsilciGrupId;
    }

    public void setTemsilciAciklama(String temsilciAciklama) {
        TemsilciAciklama = temsilciAciklama;
    }

    public void setTemsilciAdiSoyadi(String temsilciAdiSoyadi) {
        TemsilciAdiSoyadi = temsilciAdiSoyadi;
    }

    public void setTemsilciCepTel1(String temsilciCepTel1) {
        TemsilciCepTel1 = temsilciCepTel1;
    }

    public void setTemsilciCepTel2(String temsilciCepTel2) {
        TemsilciCepTel2 = temsilciCepTel2;
    }

    public void setTemsilciEmail(String temsilciEmail) {
        TemsilciEmail = temsilciEmail;
    }

    public void setTemsilciId(int temsilciId) {
        TemsilciId = temsilciId;
    }

    public void setTemsilciTel1(String temsilciTel1) {
        TemsilciTel1 = temsilciTel1;
    }
}
