/*
 * Wraps a list of nested Kayit rows, each pairing a StokId with a RevizyonNo.
 */
package com.soldaza.esobayimobilapp.api.model.stoklar;

import java.util.List;

public class StoklarPostIstek {

    private List<Kayit> Kayitlar;

    public List<Kayit> getKayitlar() {
        return Kayitlar;
    }

    public void setKayitlar(List<Kayit> kayitlar) {
        Kayitlar = kayitlar;
    }

    public static class Kayit{

        private int StokId;
        private int RevizyonNo;

        /**
         * The only constructor takes both ints, so Java adds no no-argument constructor and every
         * Kayit is built with both values; the setters can still change them afterwards.
         */
        public Kayit(int stokId, int revizyonNo){
            this.StokId = stokId;
            this.RevizyonNo = revizyonNo;
        }

        public int getRevizyonNo() {
            return RevizyonNo;
        }

        public int getStokId() {
            return StokId;
        }

        public void setRevizyonNo(int revizyonNo) {
            RevizyonNo = revizyonNo;
        }

        public void setStokId(int stokId) {
            StokId = stokId;
        }
    }
}
