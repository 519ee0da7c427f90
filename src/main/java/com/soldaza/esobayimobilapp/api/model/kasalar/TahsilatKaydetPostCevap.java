/*
 * Plain data holder with three lists reached only through getters and setters: integer ids, risk
 * rows of the CarilerRiskPostCevap.Risk type, and rows of the nested cTahsilat type, which adds
 * one int id to what ApiBaseSatirCevap carries. Nothing is initialised, so each list is null until
 * its setter runs.
 */
package com.soldaza.esobayimobilapp.api.model.kasalar;

import com.soldaza.esobayimobilapp.api.model.ApiBaseSatirCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;

import java.util.List;

public class TahsilatKaydetPostCevap {
    private List<Integer> CariRiskBulunanCariIdList;

    private List<CarilerRiskPostCevap.Risk> CariRiskList;

    public List<Integer> getCariRiskBulunanCariIdList() {
        return CariRiskBulunanCariIdList;
    }

    public List<cTahsilat> getTahsilatList() {
        return TahsilatList;
    }

    private List<cTahsilat> TahsilatList;

    public List<CarilerRiskPostCevap.Risk> getCariRiskList() {
        return CariRiskList;
    }

    public void setCariRiskBulunanCariIdList(List<Integer> cariRiskBulunanCariIdList) {
        CariRiskBulunanCariIdList = cariRiskBulunanCariIdList;
    }

    public void setCariRiskList(List<CarilerRiskPostCevap.Risk> cariRiskList) {
        CariRiskList = cariRiskList;
    }

    public void setTahsilatList(List<cTahsilat> tahsilatList) {
        TahsilatList = tahsilatList;
    }

    /**
     * Static nested, so it can be built without an outer instance; its id defaults to 0 when never
     * set.
     */
    public static class cTahsilat extends ApiBaseSatirCevap{

        private int TahsilatId;

        public int getTahsilatId() {
            return TahsilatId;
        }

        public void setTahsilatId(int tahsilatId) {
            TahsilatId = tahsilatId;
        }

    }

}
