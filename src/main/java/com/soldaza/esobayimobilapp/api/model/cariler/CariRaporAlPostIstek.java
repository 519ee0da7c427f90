/*
 * Carries a date range, a list of ids and an int code as plain private fields with getters and
 * setters. Both Date fields and CariId start null and RaporKodu starts at 0. The CariId list is
 * kept by reference and, being List<Integer>, may hold null elements.
 */
package com.soldaza.esobayimobilapp.api.model.cariler;

import java.util.Date;
import java.util.List;

public class CariRaporAlPostIstek {
    private Date BasTarih;
    private Date BitTarih;
    private List<Integer> CariId;
    private int RaporKodu;

    public Date getBasTarih() {
        return BasTarih;
    }

    public Date getBitTarih() {
        return BitTarih;
    }

    public List<Integer> getCariId() {
        return CariId;
    }

    public int getRaporKodu() {
        return RaporKodu;
    }

    public void setBasTarih(Date basTarih) {
        BasTarih = basTarih;
    }

    public void setBitTarih(Date bitTarih) {
        BitTarih = bitTarih;
    }

    public void setCariId(List<Integer> cariId) {
        CariId = cariId;
    }

    public void setRaporKodu(int raporKodu) {
        RaporKodu = raporKodu;
    }
}
