/*
 * Settings holder wrapping a list of records, each pairing a byte RefFisTipiId with two boolean
 * flags. The outer object starts with an empty mutable list, so a reader that never calls the
 * setter can iterate over it without a null check. The getter returns that same list, so callers
 * who add to it change this object's contents.
 */
package com.soldaza.esobayimobilapp.models;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Vm$AyarFisIsEIrsaliyedeTasiyiciBilgiGirisiZorunlulukBilgisi {

    private List<cZorunlulukBilgisi> ZorunlulukBilgisi=new ArrayList<>();



    public List<cZorunlulukBilgisi> getZorunlulukBilgisi() {
        return ZorunlulukBilgisi;
    }

    public void setZorunlulukBilgisi(List<cZorunlulukBilgisi> zorunlulukBilgisi) {
        ZorunlulukBilgisi = zorunlulukBilgisi;
    }

    @Keep
    public static class cZorunlulukBilgisi {
        /**
         * Held as a byte, so only values from -128 to 127 fit, and int sources must be cast before
         * calling the setter.
         */
        private byte RefFisTipiId;
        private boolean TasiyiciBilgilerininGirilmesiZorunluMu;
        private boolean TasiyiciBilgiGirisAlanlariGosterilsinMi;

        public byte getRefFisTipiId() {
            return RefFisTipiId;
        }

        public boolean isTasiyiciBilgiGirisAlanlariGosterilsinMi() {
            return TasiyiciBilgiGirisAlanlariGosterilsinMi;
        }

        public boolean isTasiyiciBilgilerininGirilmesiZorunluMu() {
            return TasiyiciBilgilerininGirilmesiZorunluMu;
        }

        public void setRefFisTipiId(byte refFisTipiId) {
            RefFisTipiId = refFisTipiId;
        }

        public void setTasiyiciBilgiGirisAlanlariGosterilsinMi(boolean tasiyiciBilgiGirisAlanlariGosterilsinMi) {
            TasiyiciBilgiGirisAlanlariGosterilsinMi = tasiyiciBilgiGirisAlanlariGosterilsinMi;
        }

        public void setTasiyiciBilgilerininGirilmesiZorunluMu(boolean tasiyiciBilgilerininGirilmesiZorunluMu) {
            TasiyiciBilgilerininGirilmesiZorunluMu = tasiyiciBilgilerininGirilmesiZorunluMu;
        }
    }

}
