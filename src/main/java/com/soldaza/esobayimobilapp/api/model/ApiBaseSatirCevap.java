/*
 * Holds the reply to a row operation: a success flag, message lines that getMesaj joins through
 * NetworkUtils.joinLines, and the key of the affected record.
 */
package com.soldaza.esobayimobilapp.api.model;

import app.auth.NetworkUtils;

import java.util.ArrayList;

/**
 * API'den satır bazlı işlem sonrası dönen cevap modeli.
 * PkId ile işlem yapılan kaydın id bilgisi döner.
 */
public class ApiBaseSatirCevap
{
    private boolean Durum;
    private ArrayList<String> Mesaj;
    private String PkId;


    /**
     * Starts as a failure with an empty message list, so a reply whose flag is never set reads as
     * unsuccessful.
     */
    public ApiBaseSatirCevap()
    {
        this.Durum = false;
        this.Mesaj = new ArrayList<>();
    }

    public String getMesaj()
    {
        return NetworkUtils.joinLines(Mesaj);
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

    public void setMesaj(ArrayList<String> mesaj)
    {
        Mesaj = mesaj;
    }

    public void setPkId(String pkId)
    {
        PkId = pkId;
    }
}
