/*
 * Holds a reply made of three lists: cFis entries, a list of int ids named
 * CariRiskBulunanCariIdList, and CarilerRiskPostCevap.Risk entries. Each getter returns the stored
 * list reference and each setter replaces it. A caller that reads a list before it is set gets
 * null.
 */
package com.soldaza.esobayimobilapp.api.model.fisler;

import com.soldaza.esobayimobilapp.api.model.ApiBaseSatirCevap;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostCevap;

import java.util.List;

public class FisKaydetPostCevap
{
    private List<cFis> FisList;
    private List<Integer> CariRiskBulunanCariIdList;
    private List<CarilerRiskPostCevap.Risk> CariRiskList;

    public List<Integer> getCariRiskBulunanCariIdList()
    {
        return CariRiskBulunanCariIdList;
    }

    public List<CarilerRiskPostCevap.Risk> getCariRiskList()
    {
        return CariRiskList;
    }

    public List<cFis> getFisList()
    {
        return FisList;
    }

    public void setCariRiskBulunanCariIdList(List<Integer> pCariRiskBulunanCariIdList)
    {
        CariRiskBulunanCariIdList = pCariRiskBulunanCariIdList;
    }

    public void setCariRiskList(List<CarilerRiskPostCevap.Risk> pCariRiskList)
    {
        CariRiskList = pCariRiskList;
    }

    public void setFisList(List<cFis> pFisList)
    {
        FisList = pFisList;
    }

    /**
     * Adds only the int FisUstBilgiId to whatever ApiBaseSatirCevap holds. The field reads 0 until
     * setFisUstBilgiId runs.
     */
    public static class cFis extends ApiBaseSatirCevap
    {
        private int FisUstBilgiId;

        public int getFisUstBilgiId()
        {
            return FisUstBilgiId;
        }

        public void setFisUstBilgiId(int pFisUstBilgiId)
        {
            FisUstBilgiId = pFisUstBilgiId;
        }
    }
}
