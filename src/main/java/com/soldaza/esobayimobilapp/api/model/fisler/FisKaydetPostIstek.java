/*
 * Builds a request body as a tree of plain holders. The outer class keeps a list of cFis; each
 * cFis keeps one cFisUstBilgi and a growable list of cFisStokHareket; each cFisStokHareket keeps a
 * growable list of cFisStokSeriHareket. No member computes, checks or copies a value: getters hand
 * back the stored field and setters overwrite it. The two nested lists start empty and grow
 * through their add methods, while Fisler and FisUstBilgi stay null until set. Links between
 * levels exist only as int fields the caller fills in, because no code here copies an id from a
 * parent object into its children.
 */
package com.soldaza.esobayimobilapp.api.model.fisler;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FisKaydetPostIstek
{
    /**
     * Null until setFisler runs, because the class never creates this list. Calling
     * getFisler().add on a fresh object therefore throws a NullPointerException.
     */
    private List<cFis> Fisler;

    public List<cFis> getFisler()
    {
        return Fisler;
    }

    /**
     * Stores the list reference it is given, including null. Later changes the caller makes to
     * that list show up in this object.
     */
    public void setFisler(List<cFis> pFisler)
    {
        Fisler = pFisler;
    }

    /**
     * Pairs one cFisUstBilgi with its cFisStokHareket rows. The two parts are filled separately,
     * and nothing ties their id fields together.
     */
    public static class cFis
    {
        private cFisUstBilgi FisUstBilgi;
        /**
         * Created empty with each cFis, so addFisStokHareket works at once. This is the only
         * assignment to the field, so the list object stays the same for the life of the cFis.
         */
        private ArrayList<cFisStokHareket> FisStokHareket = new ArrayList<>();


        /**
         * Appends at the end, so rows keep the order of the calls. Duplicates and null items are
         * kept as given, because ArrayList accepts both.
         */
        public void addFisStokHareket(cFisStokHareket item)
        {
            FisStokHareket.add(item);
        }



        /**
         * Returns the live list rather than a copy. Adding or removing through the result changes
         * this cFis directly.
         */
        public List<cFisStokHareket> getFisStokHareket()
        {
            return FisStokHareket;
        }

        public cFisUstBilgi getFisUstBilgi()
        {
            return FisUstBilgi;
        }

        /**
         * Replaces the whole header object. A new cFis holds null here until this runs.
         */
        public void setFisUstBilgi(cFisUstBilgi pFisUstBilgi)
        {
            FisUstBilgi = pFisUstBilgi;
        }

        /**
         * Carries header values for one cFis: totals as double, dates as java.util.Date, ids as
         * int or byte, flags as boolean and texts as String. Primitive fields start at 0 or false
         * and reference fields at null, so any field left unset keeps those defaults.
         */
        public static class cFisUstBilgi
        {
            @Nullable
            private String Aciklama;
            private boolean Aktif;
            /**
             * AppDbVersiyonNo is an int and AppVersiyonNo is free text. Neither value is filled in
             * automatically; both hold whatever the caller sets.
             */
            private int AppDbVersiyonNo;
            private String AppVersiyonNo;
            /**
             * BrutToplam, GenelToplam, IskontoToplam, KdvToplam and NetToplam are independent
             * doubles. No method here adds them up or checks one against another, so the stored
             * totals are exactly what the caller computed.
             */
            private double BrutToplam;
            private boolean CevrimIciMi;
            /**
             * java.util.Date is mutable and the setters store the reference they receive. Changing
             * a Date object after passing it in also changes the value held here.
             */
            private Date CihazDuzeltTarih;
            private Date CihazKayitTarih;
            /**
             * This int shares its name pattern with the CihazPkRefFisUstBilgiId fields of
             * cFisStokHareket and cFisStokSeriHareket. Any agreement between those values is left
             * to the caller.
             */
            private int CihazPkFisUstBilgiId;
            /**
             * The EIrsaliye fields are plain Strings with no length or format check. For example,
             * EIrsaliyeSofor1Tckn accepts any text, an empty string, or null.
             */
            private String EIrsaliyePlaka;
            private String EIrsaliyeSofor1Adi;
            private String EIrsaliyeSofor1Soyadi;
            private String EIrsaliyeSofor1Tckn;
            /**
             * Although named like a list, this is a single String. Any joining or splitting of ids
             * happens outside this class.
             */
            private String FatAltIskKosulKalemIdList;
            /**
             * FatAltIskO and FatAltIskT are separate doubles, and FatAltIskRefOranTutarTipiId is a
             * byte stored beside them. No code here chooses between the two values or derives one
             * from the other.
             */
            private double FatAltIskO;
            /**
             * A byte holds -128 to 127. An int passed in needs a cast that keeps only the low 8
             * bits, so 130 becomes -126.
             */
            private byte FatAltIskRefOranTutarTipiId;
            private double FatAltIskT;
            private String FisNo;
            private double GenelToplam;
            private double IskontoToplam;
            private double KdvToplam;
            private double NetToplam;
            private String PkId;
            /**
             * RefCariId and RefTeslimCariId are independent ints that read 0 until set. Setting
             * one does not fill in the other.
             */
            private int RefCariId;
            /**
             * The same byte range applies to RefEBelgeTuruId, RefFisTipiId and RefIadeTipiId. An
             * unset one reads 0.
             */
            private byte RefEBelgeTuruId;
            private byte RefFisTipiId;
            private byte RefIadeTipiId;
            private int RefTeslimCariId;
            /**
             * Tarih and TeslimTarihi are null until set. No ordering between the two dates is
             * checked.
             */
            private Date Tarih;
            private Date TeslimTarihi;
            /**
             * A short holds -32768 to 32767. Casting a larger int wraps around, so 40000 becomes
             * -25536.
             */
            private short VadeGunu;
            /**
             * YazdirildiMi, YazdirilmaSayisi and YazdirilmaTarihi are separate fields, and setting
             * one does not update the others. For example, setYazdirildiMi(true) leaves
             * YazdirilmaSayisi at 0 and YazdirilmaTarihi at null unless they are set too.
             */
            private boolean YazdirildiMi;
            private int YazdirilmaSayisi;
            private Date YazdirilmaTarihi;

            /**
             * The getters below return fields as stored. The Date getters hand back the same
             * mutable object, not a copy.
             */
            public String getAciklama()
            {
                return Aciklama;
            }

            public int getAppDbVersiyonNo()
            {
                return AppDbVersiyonNo;
            }

            public String getAppVersiyonNo()
            {
                return AppVersiyonNo;
            }

            public double getBrutToplam()
            {
                return BrutToplam;
            }

            public Date getCihazDuzeltTarih()
            {
                return CihazDuzeltTarih;
            }

            public Date getCihazKayitTarih()
            {
                return CihazKayitTarih;
            }

            public int getCihazPkFisUstBilgiId()
            {
                return CihazPkFisUstBilgiId;
            }

            public String getEIrsaliyePlaka()
            {
                return EIrsaliyePlaka;
            }

            public String getEIrsaliyeSofor1Adi()
            {
                return EIrsaliyeSofor1Adi;
            }

            public String getEIrsaliyeSofor1Soyadi()
            {
                return EIrsaliyeSofor1Soyadi;
            }

            public String getEIrsaliyeSofor1Tckn()
            {
                return EIrsaliyeSofor1Tckn;
            }

            public String getFatAltIskKosulKalemIdList()
            {
                return FatAltIskKosulKalemIdList;
            }

            public double getFatAltIskO()
            {
                return FatAltIskO;
            }

            public byte getFatAltIskRefOranTutarTipiId()
            {
                return FatAltIskRefOranTutarTipiId;
            }

            public double getFatAltIskT()
            {
                return FatAltIskT;
            }

            public String getFisNo()
            {
                return FisNo;
            }

            public double getGenelToplam()
            {
                return GenelToplam;
            }

            public double getIskontoToplam()
            {
                return IskontoToplam;
            }

            public double getKdvToplam()
            {
                return KdvToplam;
            }

            public double getNetToplam()
            {
                return NetToplam;
            }

            public String getPkId()
            {
                return PkId;
            }

            public int getRefCariId()
            {
                return RefCariId;
            }

            public byte getRefEBelgeTuruId()
            {
                return RefEBelgeTuruId;
            }

            public byte getRefFisTipiId()
            {
                return RefFisTipiId;
            }

            public byte getRefIadeTipiId()
            {
                return RefIadeTipiId;
            }

            public int getRefTeslimCariId()
            {
                return RefTeslimCariId;
            }

            public Date getTarih()
            {
                return Tarih;
            }

            public Date getTeslimTarihi()
            {
                return TeslimTarihi;
            }

            public short getVadeGunu()
            {
                return VadeGunu;
            }

            public int getYazdirilmaSayisi()
            {
                return YazdirilmaSayisi;
            }

            public Date getYazdirilmaTarihi()
            {
                return YazdirilmaTarihi;
            }

            /**
             * The boolean fields use is-prefixed getters, while their setters keep the set prefix.
             */
            public boolean isAktif()
            {
                return Aktif;
            }

            public boolean isCevrimIciMi()
            {
                return CevrimIciMi;
            }

            public boolean isYazdirildiMi()
            {
                return YazdirildiMi;
            }

            public void setAciklama(String pAciklama)
            {
                Aciklama = pAciklama;
            }

            public void setAktif(boolean pAktif)
            {
                Aktif = pAktif;
            }

            public void setAppDbVersiyonNo(int pAppDbVersiyonNo)
            {
                AppDbVersiyonNo = pAppDbVersiyonNo;
            }

            public void setAppVersiyonNo(String pAppVersiyonNo)
            {
                AppVersiyonNo = pAppVersiyonNo;
            }

            public void setBrutToplam(double pBrutToplam)
            {
                BrutToplam = pBrutToplam;
            }

            public void setCevrimIciMi(boolean pCevrimIciMi)
            {
                CevrimIciMi = pCevrimIciMi;
            }

            public void setCihazDuzeltTarih(Date pCihazDuzeltTarih)
            {
                CihazDuzeltTarih = pCihazDuzeltTarih;
            }

            public void setCihazKayitTarih(Date pCihazKayitTarih)
            {
                CihazKayitTarih = pCihazKayitTarih;
            }

            public void setCihazPkFisUstBilgiId(int pCihazPkFisUstBilgiId)
            {
                CihazPkFisUstBilgiId = pCihazPkFisUstBilgiId;
            }

            public void setEIrsaliyePlaka(String pEIrsaliyePlaka)
            {
                EIrsaliyePlaka = pEIrsaliyePlaka;
            }

            public void setEIrsaliyeSofor1Adi(String pEIrsaliyeSofor1Adi)
            {
                EIrsaliyeSofor1Adi = pEIrsaliyeSofor1Adi;
            }

            public void setEIrsaliyeSofor1Soyadi(String pEIrsaliyeSofor1Soyadi)
            {
                EIrsaliyeSofor1Soyadi = pEIrsaliyeSofor1Soyadi;
            }

            public void setEIrsaliyeSofor1Tckn(String pEIrsaliyeSofor1Tckn)
            {
                EIrsaliyeSofor1Tckn = pEIrsaliyeSofor1Tckn;
            }

            public void setFatAltIskKosulKalemIdList(String pFatAltIskKosulKalemIdList)
            {
                FatAltIskKosulKalemIdList = pFatAltIskKosulKalemIdList;
            }

            public void setFatAltIskO(double pFatAltIskO)
            {
                FatAltIskO = pFatAltIskO;
            }

            /**
             * Takes a byte, so a caller holding an int has to cast it, with the 8-bit wrap
             * described at the field.
             */
            public void setFatAltIskRefOranTutarTipiId(byte pFatAltIskRefOranTutarTipiId)
            {
                FatAltIskRefOranTutarTipiId = pFatAltIskRefOranTutarTipiId;
            }

            public void setFatAltIskT(double pFatAltIskT)
            {
                FatAltIskT = pFatAltIskT;
            }

            public void setFisNo(String pFisNo)
            {
                FisNo = pFisNo;
            }

            public void setGenelToplam(double pGenelToplam)
            {
                GenelToplam = pGenelToplam;
            }

            public void setIskontoToplam(double pIskontoToplam)
            {
                IskontoToplam = pIskontoToplam;
            }

            public void setKdvToplam(double pKdvToplam)
            {
                KdvToplam = pKdvToplam;
            }

            public void setNetToplam(double pNetToplam)
            {
                NetToplam = pNetToplam;
            }

            public void setPkId(String pPkId)
            {
                PkId = pPkId;
            }

            public void setRefCariId(int pRefCariId)
            {
                RefCariId = pRefCariId;
            }

            public void setRefEBelgeTuruId(byte pRefEBelgeTuruId)
            {
                RefEBelgeTuruId = pRefEBelgeTuruId;
            }

            public void setRefFisTipiId(byte pRefFisTipiId)
            {
                RefFisTipiId = pRefFisTipiId;
            }

            public void setRefIadeTipiId(byte pRefIadeTipiId)
            {
                RefIadeTipiId = pRefIadeTipiId;
            }

            public void setRefTeslimCariId(int pRefTeslimCariId)
            {
                RefTeslimCariId = pRefTeslimCariId;
            }

            public void setTarih(Date pTarih)
            {
                Tarih = pTarih;
            }

            public void setTeslimTarihi(Date pTeslimTarihi)
            {
                TeslimTarihi = pTeslimTarihi;
            }

            /**
             * Takes a short; an int above 32767 has to be cast by the caller and wraps around.
             */
            public void setVadeGunu(short pVadeGunu)
            {
                VadeGunu = pVadeGunu;
            }

            public void setYazdirildiMi(boolean pYazdirildiMi)
            {
                YazdirildiMi = pYazdirildiMi;
            }

            /**
             * Any int is stored, including negatives. The value is not tied to YazdirildiMi.
             */
            public void setYazdirilmaSayisi(int pYazdirilmaSayisi)
            {
                YazdirilmaSayisi = pYazdirilmaSayisi;
            }

            public void setYazdirilmaTarihi(Date pYazdirilmaTarihi)
            {
                YazdirilmaTarihi = pYazdirilmaTarihi;
            }
        }

        /**
         * Holds one row of a cFis: a quantity, prices, six separate StokIsk values, totals and
         * KdvOran as doubles, plus its own serial rows in FisStokSeriHareketList. Nothing here
         * multiplies Miktar by a price or applies the StokIsk values; every total is stored as
         * set.
         */
        public static class cFisStokHareket
        {
            private String Aciklama;
            private double BrutToplam;
            /**
             * CihazPkFisStokHareketId identifies this row, while CihazPkRefFisStokHareketId and
             * CihazPkRefFisUstBilgiId point to other records by value only. All three start at 0
             * and are never filled from the owning objects.
             */
            private int CihazPkFisStokHareketId;
            private int CihazPkRefFisStokHareketId;
            private int CihazPkRefFisUstBilgiId;
            /**
             * This row's FatAltIskT is its own double. Nothing spreads the header's FatAltIskT
             * across the rows or sums the rows back into it.
             */
            private double FatAltIskT;
            private double GenelToplam;
            private double IskontoToplam;
            private double KdvOran;
            private double KdvToplam;
            /**
             * A single String despite the name. Any id list format is up to whoever fills it.
             */
            private String KosulKalemIdList;
            private double Miktar;
            private double NetToplam;
            private int RefOlcuBrId;
            private int RefStokId;
            private short RefStokTipiId;
            /**
             * Adding rows through addFisStokHareket does not number them, so SiraNo stays 0 unless
             * it is set.
             */
            private int SiraNo;
            private double StokBirimFiyat;
            private double StokBrutFiyat;
            /**
             * StokIsk1 to StokIsk6 are six independent doubles. No order or way of combining them
             * is coded here.
             */
            private double StokIsk1;
            private double StokIsk2;
            private double StokIsk3;
            private double StokIsk4;
            private double StokIsk5;
            private double StokIsk6;
            /**
             * Starts empty, and addFisStokSeriHareket is the only code in this class that changes
             * it. The field is never reassigned.
             */
            private List<cFisStokSeriHareket> FisStokSeriHareketList = new ArrayList<>();

            /**
             * Appends in call order. The added item's CihazPkRef ids are not set to match this
             * row.
             */
            public void addFisStokSeriHareket(cFisStokSeriHareket item)
            {
                FisStokSeriHareketList.add(item);
            }

            public String getAciklama()
            {
                return Aciklama;
            }

            public double getBrutToplam()
            {
                return BrutToplam;
            }

            /**
             * The getters below return primitives and Strings as stored.
             */
            public int getCihazPkFisStokHareketId()
            {
                return CihazPkFisStokHareketId;
            }

            public int getCihazPkRefFisStokHareketId()
            {
                return CihazPkRefFisStokHareketId;
            }

            public int getCihazPkRefFisUstBilgiId()
            {
                return CihazPkRefFisUstBilgiId;
            }

            public double getFatAltIskT()
            {
                return FatAltIskT;
            }

            public double getGenelToplam()
            {
                return GenelToplam;
            }

            public double getIskontoToplam()
            {
                return IskontoToplam;
            }

            public double getKdvOran()
            {
                return KdvOran;
            }

            public double getKdvToplam()
            {
                return KdvToplam;
            }

            public String getKosulKalemIdList()
            {
                return KosulKalemIdList;
            }

            public double getMiktar()
            {
                return Miktar;
            }

            public double getNetToplam()
            {
                return NetToplam;
            }

            public int getRefOlcuBrId()
            {
                return RefOlcuBrId;
            }

            public int getRefStokId()
            {
                return RefStokId;
            }

            public short getRefStokTipiId()
            {
                return RefStokTipiId;
            }

            public int getSiraNo()
            {
                return SiraNo;
            }

            public double getStokBirimFiyat()
            {
                return StokBirimFiyat;
            }

            public double getStokBrutFiyat()
            {
                return StokBrutFiyat;
            }

            public double getStokIsk1()
            {
                return StokIsk1;
            }

            public double getStokIsk2()
            {
                return StokIsk2;
            }

            public double getStokIsk3()
            {
                return StokIsk3;
            }

            public double getStokIsk4()
            {
                return StokIsk4;
            }

            public double getStokIsk5()
            {
                return StokIsk5;
            }

            public double getStokIsk6()
            {
                return StokIsk6;
            }

            /**
             * The setters below store values unchanged. Negative or zero Miktar and prices are
             * accepted, since no range is checked.
             */
            public void setAciklama(String pAciklama)
            {
                Aciklama = pAciklama;
            }

            public void setBrutToplam(double pBrutToplam)
            {
                BrutToplam = pBrutToplam;
            }

            public void setCihazPkFisStokHareketId(int pCihazPkFisStokHareketId)
            {
                CihazPkFisStokHareketId = pCihazPkFisStokHareketId;
            }

            public void setCihazPkRefFisStokHareketId(int pCihazPkRefFisStokHareketId)
            {
                CihazPkRefFisStokHareketId = pCihazPkRefFisStokHareketId;
            }

            public void setCihazPkRefFisUstBilgiId(int pCihazPkRefFisUstBilgiId)
            {
                CihazPkRefFisUstBilgiId = pCihazPkRefFisUstBilgiId;
            }

            public void setFatAltIskT(double pFatAltIskT)
            {
                FatAltIskT = pFatAltIskT;
            }

            public void setGenelToplam(double pGenelToplam)
            {
                GenelToplam = pGenelToplam;
            }

            public void setIskontoToplam(double pIskontoToplam)
            {
                IskontoToplam = pIskontoToplam;
            }

            public void setKdvOran(double pKdvOran)
            {
                KdvOran = pKdvOran;
            }

            public void setKdvToplam(double pKdvToplam)
            {
                KdvToplam = pKdvToplam;
            }

            public void setKosulKalemIdList(String pKosulKalemIdList)
            {
                KosulKalemIdList = pKosulKalemIdList;
            }

            public void setMiktar(double pMiktar)
            {
                Miktar = pMiktar;
            }

            public void setNetToplam(double pNetToplam)
            {
                NetToplam = pNetToplam;
            }

            public void setRefOlcuBrId(int pRefOlcuBrId)
            {
                RefOlcuBrId = pRefOlcuBrId;
            }

            public void setRefStokId(int pRefStokId)
            {
                RefStokId = pRefStokId;
            }

            /**
             * Takes a short, so an int above 32767 has to be cast by the caller and wraps around.
             */
            public void setRefStokTipiId(short pRefStokTipiId)
            {
                RefStokTipiId = pRefStokTipiId;
            }

            /**
             * Any int is stored; duplicates across rows of the same cFis are not detected.
             */
            public void setSiraNo(int pSiraNo)
            {
                SiraNo = pSiraNo;
            }

            public void setStokBirimFiyat(double pStokBirimFiyat)
            {
                StokBirimFiyat = pStokBirimFiyat;
            }

            public void setStokBrutFiyat(double pStokBrutFiyat)
            {
                StokBrutFiyat = pStokBrutFiyat;
            }

            public void setStokIsk1(double pStokIsk1)
            {
                StokIsk1 = pStokIsk1;
            }

            public void setStokIsk2(double pStokIsk2)
            {
                StokIsk2 = pStokIsk2;
            }

            public void setStokIsk3(double pStokIsk3)
            {
                StokIsk3 = pStokIsk3;
            }

            public void setStokIsk4(double pStokIsk4)
            {
                StokIsk4 = pStokIsk4;
            }

            public void setStokIsk5(double pStokIsk5)
            {
                StokIsk5 = pStokIsk5;
            }

            public void setStokIsk6(double pStokIsk6)
            {
                StokIsk6 = pStokIsk6;
            }
        }

        /**
         * Holds one serial line under a cFisStokHareket: a SeriNo text, a double Miktar, an int
         * RefYonuId and three device-side ids. It keeps both CihazPkRefFisStokHareketId and
         * CihazPkRefFisUstBilgiId, so a caller linking it to both parent levels sets each one by
         * hand.
         */
        public static class cFisStokSeriHareket
        {
            private String Aciklama;
            private int CihazPkFisStokSeriHareketId;
            private int CihazPkRefFisStokHareketId;
            private int CihazPkRefFisUstBilgiId;
            /**
             * A double per serial line. Nothing here sums these quantities or compares them with
             * the parent row's Miktar.
             */
            private double Miktar;
            /**
             * An int that reads 0 until set; no range of allowed values is checked.
             */
            private int RefYonuId;
            private String SeriNo;

            public String getAciklama()
            {
                return Aciklama;
            }

            public int getCihazPkFisStokSeriHareketId()
            {
                return CihazPkFisStokSeriHareketId;
            }

            public int getCihazPkRefFisStokHareketId()
            {
                return CihazPkRefFisStokHareketId;
            }

            public int getCihazPkRefFisUstBilgiId()
            {
                return CihazPkRefFisUstBilgiId;
            }

            public double getMiktar()
            {
                return Miktar;
            }

            public int getRefYonuId()
            {
                return RefYonuId;
            }

            public String getSeriNo()
            {
                return SeriNo;
            }

            public void setAciklama(String pAciklama)
            {
                Aciklama = pAciklama;
            }

            public void setCihazPkFisStokSeriHareketId(int pCihazPkFisStokSeriHareketId)
            {
                CihazPkFisStokSeriHareketId = pCihazPkFisStokSeriHareketId;
            }

            public void setCihazPkRefFisStokHareketId(int pCihazPkRefFisStokHareketId)
            {
                CihazPkRefFisStokHareketId = pCihazPkRefFisStokHareketId;
            }

            public void setCihazPkRefFisUstBilgiId(int pCihazPkRefFisUstBilgiId)
            {
                CihazPkRefFisUstBilgiId = pCihazPkRefFisUstBilgiId;
            }

            public void setMiktar(double pMiktar)
            {
                Miktar = pMiktar;
            }

            public void setRefYonuId(int pRefYonuId)
            {
                RefYonuId = pRefYonuId;
            }

            /**
             * Stores any String, null included. Duplicate SeriNo values within one row are not
             * detected.
             */
            public void setSeriNo(String pSeriNo)
            {
                SeriNo = pSeriNo;
            }
        }
    }
}
