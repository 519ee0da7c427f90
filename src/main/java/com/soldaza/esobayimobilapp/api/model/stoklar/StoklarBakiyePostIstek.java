/*
 * Wraps one list of integer ids, null until set and returned as the same reference the setter
 * stored.
 */
package com.soldaza.esobayimobilapp.api.model.stoklar;

import java.util.List;

public class StoklarBakiyePostIstek {

    private List<Integer> StokIdList;

    public List<Integer> getStokIdList() {
        return StokIdList;
    }

    public void setStokIdList(List<Integer> stokIdList) {
        StokIdList = stokIdList;
    }
}
