/*
 * Holds a reply list of StokProm entries that is null until setPromList runs. Each entry ties
 * RefAnaStokId and AnaStokMiktar to RefPromStokId and PromStokMiktar for one RefCariId.
 */
package com.soldaza.esobayimobilapp.api.model.fisler;

import java.util.List;

public class StokPromBulPostCevap
{
    private List<StokProm> PromList;


    public List<StokProm> getPromList()
    {
        return PromList;
    }

    public void setPromList(List<StokProm> promList)
    {
        PromList = promList;
    }


    /**
     * All six fields are set one at a time with no checks. Quantities are doubles, so fractional
     * values pass through, and nothing here computes PromStokMiktar from AnaStokMiktar.
     */
    public static class StokProm
    {
        private double AnaStokMiktar;
        /**
         * A single String despite the name; no code here splits it into ids.
         */
        private String HesaplamadaKullanilanKosulKalemIdList;
        private double PromStokMiktar;
        private int RefAnaStokId;
        private int RefCariId;
        /**
         * An int that reads 0 until set. It is not checked against RefAnaStokId, so both can hold
         * the same value.
         */
        private int RefPromStokId;

        public double getAnaStokMiktar()
        {
            return AnaStokMiktar;
        }

        public String getHesaplamadaKullanilanKosulKalemIdList()
        {
            return HesaplamadaKullanilanKosulKalemIdList;
        }

        public double getPromStokMiktar()
        {
            return PromStokMiktar;
        }

        public int getRefAnaStokId()
        {
            return RefAnaStokId;
        }

        public int getRefCariId()
        {
            return RefCariId;
        }

        public int getRefPromStokId()
        {
            return RefPromStokId;
        }

        public void setAnaStokMiktar(double pAnaStokMiktar)
        {
            AnaStokMiktar = pAnaStokMiktar;
        }

        public void setHesaplamadaKullanilanKosulKalemIdList(String pHesaplamadaKullanilanKosulKalemIdList)
        {
            HesaplamadaKullanilanKosulKalemIdList = pHesaplamadaKullanilanKosulKalemIdList;
        }

        public void setPromStokMiktar(double pPromStokMiktar)
        {
            PromStokMiktar = pPromStokMiktar;
        }

        public void setRefAnaStokId(int pRefAnaStokId)
        {
            RefAnaStokId = pRefAnaStokId;
        }

        public void setRefCariId(int pRefCariId)
        {
            RefCariId = pRefCariId;
        }

        public void setRefPromStokId(int pRefPromStokId)
        {
            RefPromStokId = pRefPromStokId;
        }
    }
}
