/*
 * Holds a list of nested cStok rows, two lists of integer ids and a boolean flag, all reached
 * through plain getters and setters. Each cStok is a flat row of nineteen fields mixing ids,
 * codes, names, prices, weights, rates and flags, with one getter and one setter each plus one
 * extra getter. Nothing here computes or checks a value, so a consumer gets exactly what was set.
 * The StokId and RevizyonNo pair in cStok has the same int shape as StoklarPostIstek.Kayit.
 */
package com.soldaza.esobayimobilapp.api.model.stoklar;

import java.util.List;

public class StoklarPostCevap {
    /**
     * Defaults to false and is independent of the lists below; nothing in this class ties the flag
     * to their contents.
     */
    private boolean TumuMu;
    private List<cStok> Kayitlar;
    /**
     * SilStokIdList and StokIdList are separate lists of ids with no check that they differ or
     * that either matches the ids inside Kayitlar.
     */
    private List<Integer> SilStokIdList;
    private List<Integer> StokIdList;

    public List<cStok> getKayitlar() {
        return Kayitlar;
    }

    public List<Integer> getSilStokIdList() {
        return SilStokIdList;
    }

    public List<Integer> getStokIdList() {
        return StokIdList;
    }

    public boolean isTumuMu() {
        return TumuMu;
    }

    public void setKayitlar(List<cStok> kayitlar) {
        Kayitlar = kayitlar;
    }

    public void setSilStokIdList(List<Integer> silStokIdList) {
        SilStokIdList = silStokIdList;
    }

    public void setStokIdList(List<Integer> stokIdList) {
        StokIdList = stokIdList;
    }

    public void setTumuMu(boolean tumuMu) {
        TumuMu = tumuMu;
    }

    /**
     * Static nested with only the implicit no-argument constructor, so unset numbers read 0 or
     * 0.0, unset Strings null and unset flags false.
     */
    public static class cStok {

        /**
         * StokId is an int, so a missing id reads as 0 rather than null.
         */
        private int StokId;
        private String StokKodu;
        private String StokAdi;
        private String KisaStokAdi;
        private String RefStokGrupKodu;
        private int RefStokTuruId;
        /**
         * Prices, weights and the two rate fields are plain doubles with no range check, so
         * negative or out-of-range values are stored unchanged and rounding follows binary
         * floating point.
         */
        private double AlisFiyat;
        private double SatisFiyat;
        private double BrutBirimAgirlik;
        private double NetBirimAgirlik;
        private int RefOlcuBrId;
        private double OtvOrani;
        private double KdvOrani;
        /**
         * Each of the four boolean flags is read through an is-prefixed getter, for example
         * isDipFiyatUygVarMi.
         */
        private boolean DipFiyatUygVarMi;
        private boolean BakiyeKontroluVarMi;
        private double IadeFiyat;
        private boolean AlistaSeriliMi;
        private boolean SatistaSeriliMi;
        /**
         * RevizyonNo is an int defaulting to 0, so a row whose setter never ran cannot be told
         * apart from one set to 0.
         */
        private int RevizyonNo;

        public double getAlisFiyat() {
            return AlisFiyat;
        }

        public double getBrutBirimAgirlik() {
            return BrutBirimAgirlik;
        }

        public double getIadeFiyat() {
            return IadeFiyat;
        }

        public double getKdvOrani() {
            return KdvOrani;
        }

        public String getKisaStokAdi() {
            return KisaStokAdi;
        }

        public double getNetBirimAgirlik() {
            return NetBirimAgirlik;
        }

        public double getOtvOrani() {
            return OtvOrani;
        }

        public int getRefOlcuBrId() {
            return RefOlcuBrId;
        }

        public String getRefStokGrupKodu() {
            return RefStokGrupKodu;
        }

        public int getRefStokTuruId() {
            return RefStokTuruId;
        }

        public int getRevizyonNo() {
            return RevizyonNo;
        }

        public double getSatisFiyat() {
            return SatisFiyat;
        }

        public String getStokAdi() {
            return StokAdi;
        }

        public String getStokGrupAdi() {
            return RefStokGrupKodu;
        }

        public int getStokId() {
            return StokId;
        }

        public String getStokKodu() {
            return StokKodu;
        }

        public boolean isAlistaSeriliMi() {
            return AlistaSeriliMi;
        }

        public boolean isBakiyeKontroluVarMi() {
            return BakiyeKontroluVarMi;
        }

        public boolean isDipFiyatUygVarMi() {
            return DipFiyatUygVarMi;
        }

        public boolean isSatistaSeriliMi() {
            return SatistaSeriliMi;
        }

        public void setAlisFiyat(double alisFiyat) {
            AlisFiyat = alisFiyat;
        }

        public void setAlistaSeriliMi(boolean alistaSeriliMi) {
            AlistaSeriliMi = alistaSeriliMi;
        }

        public void setBakiyeKontroluVarMi(boolean bakiyeKontroluVarMi) {
            BakiyeKontroluVarMi = bakiyeKontroluVarMi;
        }

        public void setBrutBirimAgirlik(double brutBirimAgirlik) {
            BrutBirimAgirlik = brutBirimAgirlik;
        }

        public void setDipFiyatUygVarMi(boolean dipFiyatUygVarMi) {
            DipFiyatUygVarMi = dipFiyatUygVarMi;
        }

        public void setIadeFiyat(double iadeFiyat) {
            IadeFiyat = iadeFiyat;
        }

        public void setKdvOrani(double kdvOrani) {
            KdvOrani = kdvOrani;
        }

        public void setKisaStokAdi(String kisaStokAdi) {
            KisaStokAdi = kisaStokAdi;
        }

        public void setNetBirimAgirlik(double netBirimAgirlik) {
            NetBirimAgirlik = netBirimAgirlik;
        }

        public void setOtvOrani(double otvOrani) {
            OtvOrani = otvOrani;
        }

        public void setRefOlcuBrId(int refOlcuBrId) {
            RefOlcuBrId = refOlcuBrId;
        }

        public void setRefStokGrupKodu(String refStokGrupKodu) {
            RefStokGrupKodu = refStokGrupKodu;
        }

        public void setRefStokTuruId(int refStokTuruId) {
            RefStokTuruId = refStokTuruId;
        }

        public void setRevizyonNo(int revizyonNo) {
            RevizyonNo = revizyonNo;
        }

        public void setSatisFiyat(double satisFiyat) {
            SatisFiyat = satisFiyat;
        }

        public void setSatistaSeriliMi(boolean satistaSeriliMi) {
            SatistaSeriliMi = satistaSeriliMi;
        }

        public void setStokAdi(String stokAdi) {
            StokAdi = stokAdi;
        }

        public void setStokId(int stokId) {
            StokId = stokId;
        }

        public void setStokKodu(String stokKodu) {
            StokKodu = stokKodu;
        }
    }


}
