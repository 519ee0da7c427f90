/*
 * Wraps a list of Kayit pairs, each an int CariId with an int RevizyonNo. Kayit has only the
 * two-argument constructor, so every instance is built with both values. The outer Kayitlar list
 * is null until setKayitlar is called.
 */
package com.soldaza.esobayimobilapp.api.model.cariler;

import java.util.List;

public class CarilerPostIstek {
    public static class Kayit {
        private int CariId;
        private int RevizyonNo;

        public Kayit(int cariId, int revizyonNo) {
            CariId = cariId;
            RevizyonNo = revizyonNo;
        }

        public int getCariId() {
            return CariId;
        }

        public int getRevizyonNo() {
            return RevizyonNo;
        }

        public void setCariId(int cariId) {
            CariId = cariId;
        }

        public void setRevizyonNo(int revizyonNo) {
            RevizyonNo = revizyonNo;
        }
    }
    private List<Kayit> Kayitlar;

    public List<Kayit> getKayitlar() {
        return Kayitlar;
    }

    public void setKayitlar(List<Kayit> kayitlar) {
        Kayitlar = kayitlar;
    }
}
