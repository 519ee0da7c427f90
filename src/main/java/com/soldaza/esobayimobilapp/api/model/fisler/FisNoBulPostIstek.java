/*
 * Holds a request list of FisBilgi entries, each pairing a FisSeriNo String with a byte
 * RefFisTipiId. The list is null until setFisBilgiList runs, and the getter returns it as stored.
 */
package com.soldaza.esobayimobilapp.api.model.fisler;

import java.util.List;

public class FisNoBulPostIstek
{
    private List<FisBilgi> FisBilgiList;

    public List<FisBilgi> getFisBilgiList()
    {
        return FisBilgiList;
    }

    public void setFisBilgiList(List<FisBilgi> pFisBilgiList)
    {
        FisBilgiList = pFisBilgiList;
    }

    public static class FisBilgi
    {
        private String FisSeriNo;
        private byte RefFisTipiId;

        public String getFisSeriNo()
        {
            return FisSeriNo;
        }

        public byte getRefFisTipiId()
        {
            return RefFisTipiId;
        }

        public void setFisSeriNo(String pFisSeriNo)
        {
            FisSeriNo = pFisSeriNo;
        }

        public void setRefFisTipiId(byte pRefFisTipiId)
        {
            RefFisTipiId = pRefFisTipiId;
        }
    }
}
