/*
 * Request holder for a batch of rows. The outer class only wraps an ArrayList of the nested
 * cTahsilat type. Each cTahsilat is a flat set of private fields with one getter and one setter
 * per field. No method checks or derives anything, so whatever the caller sets is what the object
 * holds. The list is typed as ArrayList rather than List, so a caller must pass that concrete
 * class.
 */
package com.soldaza.esobayimobilapp.api.model.kasalar;

import java.util.ArrayList;
import java.util.Date;

public class TahsilatKaydetPostIstek {

    public ArrayList<cTahsilat> getTahsilatList() {
        return TahsilatList;
    }

    /**
     * Starts as null; the getter hands back this same reference, so adding to the result edits the
     * request.
     */
    private ArrayList<cTahsilat> TahsilatList;

    public void setTahsilatList(ArrayList<cTahsilat> tahsilatList) {
        TahsilatList = tahsilatList;
    }

    /**
     * Has only the implicit no-argument constructor, so a row starts with null Strings and Dates,
     * 0 for the numbers and false for the flags, and each value must be set one by one.
     */
    public static class cTahsilat{
        private String PkId;
        private int RefCariId;
        private String MakbuzNo;
        /**
         * Stored as byte, so any value set here must fit in -128 to 127; a wider int has to be
         * cast by the caller and would wrap, for example 200 becomes -56.
         */
        private byte RefTahsilatYonuId;
        private byte RefTahsilatTipiId;
        private Date Tarih;
        /**
         * A double, so amounts are binary floating point and a sum such as 0.1 plus 0.2 is not
         * exactly 0.3.
         */
        private double Tutar;
        private String TahsilatNot1;
        private String TahsilatNot2;
        /**
         * Boolean fields here are read through is-prefixed getters such as isAktif rather than
         * get-prefixed ones.
         */
        private boolean Aktif;
        /**
         * YazdirilmaSayisi, YazdirildiMi and YazdirilmaTarihi are set independently; nothing here
         * keeps them consistent with one another.
         */
        private int YazdirilmaSayisi;
        private boolean YazdirildiMi;
        private Date YazdirilmaTarihi;
        private boolean CevrimIciMi;
        private Date CihazKayitTarih;
        private Date CihazDuzeltTarih;
        private int AppDbVersiyonNo;
        private String AppVersiyonNo;

        public int getAppDbVersiyonNo() {
            return AppDbVersiyonNo;
        }

        public String getAppVersiyonNo() {
            return AppVersiyonNo;
        }

        public Date getCihazDuzeltTarih() {
            return CihazDuzeltTarih;
        }

        public Date getCihazKayitTarih() {
            return CihazKayitTarih;
        }

        public String getMakbuzNo() {
            return MakbuzNo;
        }

        public String getPkId() {
            return PkId;
        }

        public int getRefCariId() {
            return RefCariId;
        }

        public byte getRefTahsilatTipiId() {
            return RefTahsilatTipiId;
        }

        public byte getRefTahsilatYonuId() {
            return RefTahsilatYonuId;
        }

        public String getTahsilatNot1() {
            return TahsilatNot1;
        }

        public String getTahsilatNot2() {
            return TahsilatNot2;
        }

        public Date getTarih() {
            return Tarih;
        }

        public double getTutar() {
            return Tutar;
        }

        public int getYazdirilmaSayisi() {
            return YazdirilmaSayisi;
        }

        public Date getYazdirilmaTarihi() {
            return YazdirilmaTarihi;
        }

        public boolean isAktif() {
            return Aktif;
        }

        public boolean isCevrimIciMi() {
            return CevrimIciMi;
        }

        public boolean isYazdirildiMi() {
            return YazdirildiMi;
        }

        public void setAktif(boolean aktif) {
            Aktif = aktif;
        }

        public void setAppDbVersiyonNo(int appDbVersiyonNo) {
            AppDbVersiyonNo = appDbVersiyonNo;
        }

        public void setAppVersiyonNo(String appVersiyonNo) {
            AppVersiyonNo = appVersiyonNo;
        }

        public void setCevrimIciMi(boolean cevrimIciMi) {
            CevrimIciMi = cevrimIciMi;
        }

        public void setCihazDuzeltTarih(Date cihazDuzeltTarih) {
            CihazDuzeltTarih = cihazDuzeltTarih;
        }

        public void setCihazKayitTarih(Date cihazKayitTarih) {
            CihazKayitTarih = cihazKayitTarih;
        }

        public void setMakbuzNo(String makbuzNo) {
            MakbuzNo = makbuzNo;
        }

        public void setPkId(String pkId) {
            PkId = pkId;
        }

        public void setRefCariId(int refCariId) {
            RefCariId = refCariId;
        }

        public void setRefTahsilatTipiId(byte refTahsilatTipiId) {
            RefTahsilatTipiId = refTahsilatTipiId;
        }

        public void setRefTahsilatYonuId(byte refTahsilatYonuId) {
            RefTahsilatYonuId = refTahsilatYonuId;
        }

        public void setTahsilatNot1(String tahsilatNot1) {
            TahsilatNot1 = tahsilatNot1;
        }

        public void setTahsilatNot2(String tahsilatNot2) {
            TahsilatNot2 = tahsilatNot2;
        }

        public void setTarih(Date tarih) {
            Tarih = tarih;
        }

        public void setTutar(double tutar) {
            Tutar = tutar;
        }

        public void setYazdirildiMi(boolean yazdirildiMi) {
            YazdirildiMi = yazdirildiMi;
        }

        public void setYazdirilmaSayisi(int yazdirilmaSayisi) {
            YazdirilmaSayisi = yazdirilmaSayisi;
        }

        public void setYazdirilmaTarihi(Date yazdirilmaTarihi) {
            YazdirilmaTarihi = yazdirilmaTarihi;
        }
    }
}
