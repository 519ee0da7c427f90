/*
 * Holds two int values for a request; both default to 0 when their setters are never called, so an
 * unset value and an explicit 0 look the same.
 */
package com.soldaza.esobayimobilapp.api.model.raporlar;

public class RaporAlPostIstek {
    private int RaporKodu;

    private int TekCariId;

    public int getRaporKodu() {
        return RaporKodu;
    }

    public int getTekCariId() {
        return TekCariId;
    }

    public void setRaporKodu(int raporKodu) {
        RaporKodu = raporKodu;
    }

    public void setTekCariId(int tekCariId) {
        TekCariId = tekCariId;
    }
}
