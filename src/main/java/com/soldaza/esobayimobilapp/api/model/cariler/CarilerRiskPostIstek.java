/*
 * Holds a CariIdList and a Kayitlar list of id and revision pairs. The three constructors set only
 * CariIdList, leaving Kayitlar null until setKayitlar is called.
 */
package com.soldaza.esobayimobilapp.api.model.cariler;

import java.util.ArrayList;
import java.util.List;

public class CarilerRiskPostIstek {
    /**
     * Kayit has only a two-argument constructor, so both values must be supplied.
     */
    public static class Kayit{
            private int CariId;
            private int RevizyonNo;

            public Kayit(int cariId, int revizyonNo) {
                CariId = cariId;
                RevizyonNo = revizyonNo;
            }

            public int getCariId() {
                return CariId;
            }

            public int getRevizyonNo() {
                return RevizyonNo;
            }

            public void setCariId(int cariId) {
                CariId = cariId;
            }

            public void setRevizyonNo(int revizyonNo) {
                RevizyonNo = revizyonNo;
            }
    }
    private List<Kayit> Kayitlar;
    private List<Integer> CariIdList;

    /**
     * Leaves both lists null.
     */
    public CarilerRiskPostIstek(){

    }
    /**
     * Wraps one id in a new mutable ArrayList; for example, new CarilerRiskPostIstek(42) yields
     * CariIdList [42].
     */
    public CarilerRiskPostIstek(int cariId){
        List<Integer> lst = new ArrayList<>();
        lst.add(cariId);
        setCariIdList(lst);
    }
    /**
     * Stores the given list itself, so the caller's later changes stay visible, and a null
     * argument leaves CariIdList null.
     */
    public CarilerRiskPostIstek(List<Integer> cariIdList){
        CariIdList = cariIdList;
    }

    public List<Integer> getCariIdList() {
        return CariIdList;
    }

    public List<Kayit> getKayitlar() {
        return Kayitlar;
    }

    public void setCariIdList(List<Integer> cariIdList) {
        CariIdList = cariIdList;
    }

    public void setKayitlar(List<Kayit> kayitlar) {
        Kayitlar = kayitlar;
    }
}
