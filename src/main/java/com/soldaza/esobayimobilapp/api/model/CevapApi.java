/*
 * Generic reply envelope from the API: a title, a status flag and code, plain and detailed message
 * lists, an OnbellektenMi flag, and a CevapApiVeri that carries paging numbers with the typed
 * payload T. Callers read the flag and messages, then reach the payload through
 * getVeri().getVeri().
 */
package com.soldaza.esobayimobilapp.api.model;

import java.util.List;

public class CevapApi<T>
{
    private String Baslik;
    private List<String> DetayliMesaj;
    private boolean Durum;
    private int Kod;
    private List<String> Mesaj;
    private boolean OnbellektenMi;
    private CevapApiVeri<T> Veri;


    public CevapApi()
    {
    }

    public String getBaslik()
    {
        return Baslik;
    }

    public List<String> getDetayliMesaj()
    {
        return DetayliMesaj;
    }

    public boolean getDurum()
    {
        return Durum;
    }

    public int getKod()
    {
        return Kod;
    }

    public List<String> getMesaj()
    {
        return Mesaj;
    }

    /**
     * Appends every line followed by a newline, so ["a", "b"] gives "a\nb\n" with a trailing
     * newline; a null or empty list gives an empty string.
     */
    public String getSatirMesaj()
    {
        String mesaj = "";
        if (Mesaj != null && Mesaj.size() > 0)
        {
            for (String mesajSatir : Mesaj)
            {
                mesaj += mesajSatir + "\n";
            }
        }
        return mesaj;
    }

    public CevapApiVeri<T> getVeri()
    {
        return Veri;
    }

    public boolean isOnbellektenMi()
    {
        return OnbellektenMi;
    }

    public void setBaslik(String baslik)
    {
        Baslik = baslik;
    }

    public void setDetayliMesaj(List<String> detayliMesaj)
    {
        DetayliMesaj = detayliMesaj;
    }

    public void setDurum(boolean durum)
    {
        Durum = durum;
    }

    public void setKod(int kod)
    {
        Kod = kod;
    }

    public void setMesaj(List<String> mesaj)
    {
        Mesaj = mesaj;
    }

    public void setOnbellektenMi(boolean onbellektenMi)
    {
        OnbellektenMi = onbellektenMi;
    }

    public void setVeri(CevapApiVeri<T> veri)
    {
        Veri = veri;
    }
}
