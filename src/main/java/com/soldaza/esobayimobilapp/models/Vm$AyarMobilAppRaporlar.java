/*
 * Settings holder for a list of report entries. Each entry has DizaynId, RaporKodu, RaporAdi,
 * three Buton-prefixed values and a boolean flag. The list starts empty, so reading it before any
 * setter call yields no entries rather than null. The getter and setter pass the list by
 * reference, so outside edits to it show up here.
 */
package com.soldaza.esobayimobilapp.models;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Vm$AyarMobilAppRaporlar {
    private List<cRapor> Raporlar=new ArrayList<>();

    public List<cRapor> getRaporlar() {
        return Raporlar;
    }

    public void setRaporlar(List<cRapor> raporlar) {
        Raporlar = raporlar;
    }

    /**
     * Nested static, so entries can be created without an outer instance; an entry keeps no link
     * back to the list that holds it.
     */
    @Keep
    public static class cRapor{
        private int DizaynId;
        private int RaporKodu;
        private String RaporAdi;
        /**
         * The two Rengi values stay raw strings and ButonFontBoyutu stays a plain int; nothing
         * here parses or range-checks them, so an unset entry yields null strings and a size of 0.
         */
        private String ButonFontRengi;
        private String ButonArkaPlanRengi;
        private int ButonFontBoyutu;
        private boolean RaporlarEkranindaGosterilsinMi;

        public String getButonArkaPlanRengi() {
            return ButonArkaPlanRengi;
        }

        public int getButonFontBoyutu() {
            return ButonFontBoyutu;
        }

        public String getButonFontRengi() {
            return ButonFontRengi;
        }

        public int getDizaynId() {
            return DizaynId;
        }

        public String getRaporAdi() {
            return RaporAdi;
        }

        public int getRaporKodu() {
            return RaporKodu;
        }

        public boolean isRaporlarEkranindaGosterilsinMi() {
            return RaporlarEkranindaGosterilsinMi;
        }

        public void setButonArkaPlanRengi(String butonArkaPlanRengi) {
            ButonArkaPlanRengi = butonArkaPlanRengi;
        }

        public void setButonFontBoyutu(int butonFontBoyutu) {
            ButonFontBoyutu = butonFontBoyutu;
        }

        public void setButonFontRengi(String butonFontRengi) {
            ButonFontRengi = butonFontRengi;
        }

        public void setDizaynId(int dizaynId) {
            DizaynId = dizaynId;
        }

        public void setRaporAdi(String raporAdi) {
            RaporAdi = raporAdi;
        }

        public void setRaporKodu(int raporKodu) {
            RaporKodu = raporKodu;
        }

        public void setRaporlarEkranindaGosterilsinMi(boolean raporlarEkranindaGosterilsinMi) {
            RaporlarEkranindaGosterilsinMi = raporlarEkranindaGosterilsinMi;
        }
    }
}
