/*
 * Holds a request with one int CariId and an int array StokIdList. The getter returns the array
 * itself, so writing into it changes this object, and StokIdList is null until set.
 */
package com.soldaza.esobayimobilapp.api.model.fisler;

public class StokPromBulPostIstek
{
    private int CariId;
    private int[] StokIdList;

    public int getCariId()
    {
        return CariId;
    }

    public int[] getStokIdList()
    {
        return StokIdList;
    }

    public void setCariId(int pCariId)
    {
        CariId = pCariId;
    }

    public void setStokIdList(int[] pStokIdList)
    {
        StokIdList = pStokIdList;
    }
}
