/*
 * Holds a reply with two lists, FisBilgiList of FisBilgi and SonFisBilgiList of SonFisBilgi, both
 * null until their setters run. The two nested types share the fields RefEBelgeTuruId,
 * RefFisTipiId, RefSirketId, RefSubeId, SeriNo and Yil. A caller can line up entries from both
 * lists on those values, but no code here does the matching. Each getter returns the stored list
 * itself, and each setter replaces it.
 */
package com.soldaza.esobayimobilapp.api.model.fisler;

import java.util.Date;
import java.util.List;

public class FisNoBulPostCevap
{
    private List<FisBilgi> FisBilgiList;
    private List<SonFisBilgi> SonFisBilgiList;

    public List<FisBilgi> getFisBilgiList()
    {
        return FisBilgiList;
    }

    public List<SonFisBilgi> getSonFisBilgiList()
    {
        return SonFisBilgiList;
    }

    public void setFisBilgiList(List<FisBilgi> pFisBilgiList)
    {
        FisBilgiList = pFisBilgiList;
    }

    public void setSonFisBilgiList(List<SonFisBilgi> pSonFisBilgiList)
    {
        SonFisBilgiList = pSonFisBilgiList;
    }

    /**
     * Carries MinFisNo and MaksFisNo as long, a FisNoUzunlugu byte, and the last number as the
     * String SonFisNo. Nothing converts SonFisNo to a number or checks that it lies between
     * MinFisNo and MaksFisNo.
     */
    public static class FisBilgi
    {
        /**
         * As a byte, FisNoUzunlugu cannot go above 127.
         */
        private byte FisNoUzunlugu;
        /**
         * A long reaches about 9.2e18, so bounds with more than 18 digits cannot all be held.
         */
        private long MaksFisNo;
        private long MinFisNo;
        /**
         * These ids are int here, while the fields of the same names in
         * FisKaydetPostIstek.cFis.cFisUstBilgi are byte. Copying a value across takes a cast that
         * keeps only the low 8 bits, so 200 becomes -56.
         */
        private int RefEBelgeTuruId;
        private int RefFisTipiId;
        private int RefSirketId;
        private int RefSubeId;
        private String SeriNo;
        /**
         * This flag and Yil are only stored; no code here joins SeriNo, Yil and a number into
         * text.
         */
        private boolean SeridenSonraYilEklensinMi;
        private int SiraNo;
        /**
         * SonFisNo is a String while the bounds are long, so a comparison needs a parse that this
         * class does not do.
         */
        private String SonFisNo;
        private int Yil;

        public byte getFisNoUzunlugu()
        {
            return FisNoUzunlugu;
        }

        public long getMaksFisNo()
        {
            return MaksFisNo;
        }

        public long getMinFisNo()
        {
            return MinFisNo;
        }

        public int getRefEBelgeTuruId()
        {
            return RefEBelgeTuruId;
        }

        public int getRefFisTipiId()
        {
            return RefFisTipiId;
        }

        public int getRefSirketId()
        {
            return RefSirketId;
        }

        public int getRefSubeId()
        {
            return RefSubeId;
        }

        public String getSeriNo()
        {
            return SeriNo;
        }

        public int getSiraNo()
        {
            return SiraNo;
        }

        public String getSonFisNo()
        {
            return SonFisNo;
        }

        public int getYil()
        {
            return Yil;
        }

        public boolean isSeridenSonraYilEklensinMi()
        {
            return SeridenSonraYilEklensinMi;
        }

        public void setFisNoUzunlugu(byte pFisNoUzunlugu)
        {
            FisNoUzunlugu = pFisNoUzunlugu;
        }

        public void setMaksFisNo(long pMaksFisNo)
        {
            MaksFisNo = pMaksFisNo;
        }

        public void setMinFisNo(long pMinFisNo)
        {
            MinFisNo = pMinFisNo;
        }

        public void setRefEBelgeTuruId(int pRefEBelgeTuruId)
        {
            RefEBelgeTuruId = pRefEBelgeTuruId;
        }

        public void setRefFisTipiId(int pRefFisTipiId)
        {
            RefFisTipiId = pRefFisTipiId;
        }

        public void setRefSirketId(int pRefSirketId)
        {
            RefSirketId = pRefSirketId;
        }

        public void setRefSubeId(int pRefSubeId)
        {
            RefSubeId = pRefSubeId;
        }

        public void setSeriNo(String pSeriNo)
        {
            SeriNo = pSeriNo;
        }

        public void setSeridenSonraYilEklensinMi(boolean pSeridenSonraYilEklensinMi)
        {
            SeridenSonraYilEklensinMi = pSeridenSonraYilEklensinMi;
        }

        public void setSiraNo(int pSiraNo)
        {
            SiraNo = pSiraNo;
        }

        public void setSonFisNo(String pSonFisNo)
        {
            SonFisNo = pSonFisNo;
        }

        public void setYil(int pYil)
        {
            Yil = pYil;
        }
    }

    /**
     * Has the same shared fields as FisBilgi, without the bounds and length, plus SonFisTarih.
     */
    public static class SonFisBilgi
    {
        private int RefEBelgeTuruId;
        private int RefFisTipiId;
        private int RefSirketId;
        private int RefSubeId;
        private String SeriNo;
        private String SonFisNo;
        /**
         * A mutable Date that is null until set. The setter stores the given object, so later
         * changes to it show through here.
         */
        private Date SonFisTarih;
        private int Yil;

        public int getRefEBelgeTuruId()
        {
            return RefEBelgeTuruId;
        }

        public int getRefFisTipiId()
        {
            return RefFisTipiId;
        }

        public int getRefSirketId()
        {
            return RefSirketId;
        }

        public int getRefSubeId()
        {
            return RefSubeId;
        }

        public String getSeriNo()
        {
            return SeriNo;
        }

        public String getSonFisNo()
        {
            return SonFisNo;
        }

        public Date getSonFisTarih()
        {
            return SonFisTarih;
        }

        public int getYil()
        {
            return Yil;
        }

        public void setRefEBelgeTuruId(int pRefEBelgeTuruId)
        {
            RefEBelgeTuruId = pRefEBelgeTuruId;
        }

        public void setRefFisTipiId(int pRefFisTipiId)
        {
            RefFisTipiId = pRefFisTipiId;
        }

        public void setRefSirketId(int pRefSirketId)
        {
            RefSirketId = pRefSirketId;
        }

        public void setRefSubeId(int pRefSubeId)
        {
            RefSubeId = pRefSubeId;
        }

        public void setSeriNo(String pSeriNo)
        {
            SeriNo = pSeriNo;
        }

        public void setSonFisNo(String pSonFisNo)
        {
            SonFisNo = pSonFisNo;
        }

        public void setSonFisTarih(Date pSonFisTarih)
        {
            SonFisTarih = pSonFisTarih;
        }

        public void setYil(int pYil)
        {
            Yil = pYil;
        }
    }
}
