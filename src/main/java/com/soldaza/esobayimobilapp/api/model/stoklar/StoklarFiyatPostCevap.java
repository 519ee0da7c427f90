/*
 * Holds a list of nested cStokFiyat rows together with two lists of ids and a boolean flag, all
 * set and read through plain accessors. The outer fields are declared after the first two getters,
 * which makes no difference in Java. Each cStokFiyat is a flat row of ids, doubles, six numbered
 * Isk values, a flag and one String, and none of its methods derives one value from another.
 */
package com.soldaza.esobayimobilapp.api.model.stoklar;

import java.util.List;

public class StoklarFiyatPostCevap {

    public List<cStokFiyat> getKayitlar() {
        return Kayitlar;
    }

    public boolean isTumuSilinsinMi() {
        return TumuSilinsinMi;
    }

    /**
     * All four start as null or false; a caller reading the id lists before they are set gets
     * null, not an empty list.
     */
    private List<cStokFiyat> Kayitlar;
    private List<Integer> SilRefCariIdList;
    private List<Integer> SilStokIdList;
    /**
     * Kept apart from the two id lists; nothing here decides how the flag and the lists combine.
     */
    private boolean TumuSilinsinMi;

    public List<Integer> getSilRefCariIdList() {
        return SilRefCariIdList;
    }

    public List<Integer> getSilStokIdList() {
        return SilStokIdList;
    }

    public void setKayitlar(List<cStokFiyat> kayitlar) {
        Kayitlar = kayitlar;
    }

    public void setSilRefCariIdList(List<Integer> silRefCariIdList) {
        SilRefCariIdList = silRefCariIdList;
    }

    public void setSilStokIdList(List<Integer> silStokIdList) {
        SilStokIdList = silStokIdList;
    }

    public void setTumuSilinsinMi(boolean tumuSilinsinMi) {
        TumuSilinsinMi = tumuSilinsinMi;
    }

    /**
     * Static nested with only the implicit no-argument constructor, so unset prices and Isk values
     * read as 0.0 and SatilabilirMi as false.
     */
    public static class cStokFiyat{
        private String PkKayitId;
        private int RefCariId;
        private int RefStokId;
        private double BirimFiyati;
        /**
         * Isk1 to Isk6 are six independent doubles with matching accessors; no array or loop links
         * them, so adding a seventh means a new field and two new methods.
         */
        private double Isk1;
        private double Isk2;
        private double Isk3;
        private double Isk4;
        private double Isk5;
        private double Isk6;
        private boolean SatilabilirMi;
        private int RefDovizTipiId;
        private double ListeFiyati;
        /**
         * Despite the List in its name this is a single String, so any splitting into ids is left
         * to the code that reads it.
         */
        private String HesaplamadaKullanilanKosulKalemIdList;

        public double getBirimFiyati() {
            return BirimFiyati;
        }

        public String getHesaplamadaKullanilanKosulKalemIdList() {
            return HesaplamadaKullanilanKosulKalemIdList;
        }

        public double getIsk1() {
            return Isk1;
        }

        public double getIsk2() {
            return Isk2;
        }

        public double getIsk3() {
            return Isk3;
        }

        public double getIsk4() {
            return Isk4;
        }

        public double getIsk5() {
            return Isk5;
        }

        public double getIsk6() {
            return Isk6;
        }

        public double getListeFiyati() {
            return ListeFiyati;
        }

        public String getPkKayitId() {
            return PkKayitId;
        }

        public int getRefCariId() {
            return RefCariId;
        }

        public int getRefDovizTipiId() {
            return RefDovizTipiId;
        }

        public int getRefStokId() {
            return RefStokId;
        }

        public boolean isSatilabilirMi() {
            return SatilabilirMi;
        }

        public void setBirimFiyati(double birimFiyati) {
            BirimFiyati = birimFiyati;
        }

        public void setHesaplamadaKullanilanKosulKalemIdList(String hesaplamadaKullanilanKosulKalemIdList) {
            HesaplamadaKullanilanKosulKalemIdList = hesaplamadaKullanilanKosulKalemIdList;
        }

        public void setIsk1(double isk1) {
            Isk1 = isk1;
        }

        public void setIsk2(double isk2) {
            Isk2 = isk2;
        }

        public void setIsk3(double isk3) {
            Isk3 = isk3;
        }

        public void setIsk4(double isk4) {
            Isk4 = isk4;
        }

        public void setIsk5(double isk5) {
            Isk5 = isk5;
        }

        public void setIsk6(double isk6) {
            Isk6 = isk6;
        }

        public void setListeFiyati(double listeFiyati) {
            ListeFiyati = listeFiyati;
        }

        public void setPkKayitId(String pkKayitId) {
            PkKayitId = pkKayitId;
        }

        public void setRefCariId(int refCariId) {
            RefCariId = refCariId;
        }

        public void setRefDovizTipiId(int refDovizTipiId) {
            RefDovizTipiId = refDovizTipiId;
        }

        public void setRefStokId(int refStokId) {
            RefStokId = refStokId;
        }

        public void setSatilabilirMi(boolean satilabilirMi) {
            SatilabilirMi = satilabilirMi;
        }
    }
}
