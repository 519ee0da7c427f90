/*
 * Request model that collects cCihazKontrolSonuc entries through addSonuc into a list created up
 * front, so adding needs no setup call. Each entry takes its id, version string, version number
 * and automatic-run flag from the constructor, while Sonuc stays null until setSonuc is called.
 */
package com.soldaza.esobayimobilapp.api.model.eso;

import java.util.ArrayList;
import java.util.List;

public class CihazKontrolSonucPostIstek
{
    /**
     * No setter exists, so this list is never replaced; getSonuclar returns the live list, and
     * additions made through it land here too.
     */
    private List<cCihazKontrolSonuc> Sonuclar = new ArrayList<>();

    /**
     * Null and duplicate entries are stored as given, since ArrayList.add accepts any element.
     */
    public void addSonuc(cCihazKontrolSonuc cihazKontrolSonuc)
    {
        Sonuclar.add(cihazKontrolSonuc);
    }

    public List<cCihazKontrolSonuc> getSonuclar()
    {
        return Sonuclar;
    }

    public static class cCihazKontrolSonuc
    {
        private int RefCihazKontrolId;
        private String CihazAppVersiyonNo;
        private int CihazAppDbVersiyonNo;
        private String Sonuc;
        private boolean IslemOtomatikMiCalisti;

        /**
         * This is the only constructor, and Sonuc is not among its parameters, so it must be set
         * afterwards whenever a result text is needed.
         */
        public cCihazKontrolSonuc(int refCihazKontrolId, String cihazAppVersiyonNo, int cihazAppDbVersiyonNo,
                                  boolean islemOtomatikMiCalisti)
        {
            RefCihazKontrolId = refCihazKontrolId;
            CihazAppVersiyonNo = cihazAppVersiyonNo;
            CihazAppDbVersiyonNo = cihazAppDbVersiyonNo;
            IslemOtomatikMiCalisti = islemOtomatikMiCalisti;
        }

        public int getCihazAppDbVersiyonNo()
        {
            return CihazAppDbVersiyonNo;
        }

        public String getCihazAppVersiyonNo()
        {
            return CihazAppVersiyonNo;
        }

        public int getRefCihazKontrolId()
        {
            return RefCihazKontrolId;
        }

        public String getSonuc()
        {
            return Sonuc;
        }

        public boolean isIslemOtomatikMiCalisti()
        {
            return IslemOtomatikMiCalisti;
        }

        public void setCihazAppDbVersiyonNo(int cihazAppDbVersiyonNo)
        {
            CihazAppDbVersiyonNo = cihazAppDbVersiyonNo;
        }

        public void setCihazAppVersiyonNo(String cihazAppVersiyonNo)
        {
            CihazAppVersiyonNo = cihazAppVersiyonNo;
        }

        public void setIslemOtomatikMiCalisti(boolean islemOtomatikMiCalisti)
        {
            IslemOtomatikMiCalisti = islemOtomatikMiCalisti;
        }

        public void setRefCihazKontrolId(int refCihazKontrolId)
        {
            RefCihazKontrolId = refCihazKontrolId;
        }

        public void setSonuc(String sonuc)
        {
            Sonuc = sonuc;
        }
    }
}
