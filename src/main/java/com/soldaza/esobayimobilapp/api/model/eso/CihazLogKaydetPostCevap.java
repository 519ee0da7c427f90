/*
 * Response model holding a list of cSonuc entries, each pairing a PkId string with a boolean Durum
 * and a Mesaj text. All values arrive through setters and stay null or false until then.
 */
package com.soldaza.esobayimobilapp.api.model.eso;

import java.util.List;

public class CihazLogKaydetPostCevap
{
    /**
     * Null until setSonuclar is called, so a caller reading it before that gets null, not an empty
     * list.
     */
    private List<cSonuc> Sonuclar;

    public List<cSonuc> getSonuclar()
    {
        return Sonuclar;
    }

    public void setSonuclar(List<cSonuc> sonuclar)
    {
        Sonuclar = sonuclar;
    }

    public static class cSonuc
    {
        private String PkId;
        private boolean Durum;
        private String Mesaj;

        public String getMesaj()
        {
            return Mesaj;
        }

        public String getPkId()
        {
            return PkId;
        }

        public boolean isDurum()
        {
            return Durum;
        }

        public void setDurum(boolean durum)
        {
            Durum = durum;
        }

        public void setMesaj(String mesaj)
        {
            Mesaj = mesaj;
        }

        public void setPkId(String pkId)
        {
            PkId = pkId;
        }
    }
}
