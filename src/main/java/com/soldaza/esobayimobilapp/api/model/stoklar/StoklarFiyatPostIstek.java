/*
 * Holds an int and a list of integer ids, set through either constructor or the setters.
 */
package com.soldaza.esobayimobilapp.api.model.stoklar;

import java.util.ArrayList;
import java.util.List;

public class StoklarFiyatPostIstek {

    public StoklarFiyatPostIstek(int cariId,
                                 List<Integer> stokIdList){
        CariId = cariId;
        StokIdList = stokIdList;
    }

    public StoklarFiyatPostIstek(){}

    private int CariId;
    private List<Integer> StokIdList;

    public int getCariId() {
        return CariId;
    }

    /**
     * Returns the stored list only when it is non-null and non-empty; otherwise it builds a new
     * empty ArrayList on each call, so adding to that result never reaches this object.
     */
    public List<Integer> getStokIdList() {

        if(StokIdList != null && StokIdList.size() > 0){

            return StokIdList;
        }
        return new ArrayList<>();
    }

    public void setCariId(int cariId) {
        CariId = cariId;
    }

    public void setStokIdList(List<Integer> stokIdList) {
        StokIdList = stokIdList;
    }
}
