/*
 * Settings holder for a list of Integer ids that starts empty and is returned by reference, so
 * edits made through the getter persist.
 */
package com.soldaza.esobayimobilapp.models;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Vm$AyarFisIsSutAlimIrsaliyesindeKullanilabilecekStoklar {

    private List<Integer> StokIdList=new ArrayList<>();


    public List<Integer> getStokIdList() {
        return StokIdList;
    }

    public void setStokIdList(List<Integer> stokIdList) {
        StokIdList = stokIdList;
    }
}
