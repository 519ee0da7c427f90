/*
 * Carries one page of a result: the payload plus the numbers Sks, SayfaNo and Tks, from which
 * getTss works out a page count; the constructor starts Sks and SayfaNo at 1.
 */
package com.soldaza.esobayimobilapp.api.model;

public class CevapApiVeri<T>
{
    private int Sks;
    private int SayfaNo;
    private int Tks;
    private int Tss;
    private T Veri;

    public CevapApiVeri()
    {
        this.Sks = 1;
        this.SayfaNo = 1;
    }

    public int getSks()
    {
        return Sks;
    }

    public int getSayfaNo()
    {
        return SayfaNo;
    }

    public void setSks(int sks)
    {
        Sks = sks;
    }

    public void setSayfaNo(int sayfaNo)
    {
        SayfaNo = sayfaNo;
    }

    public int getTks()
    {
        return Tks;
    }

    public int getTss()
    {
        // Example: Tks 25 and Sks 10 give ceil(2.5) = 3; Tks 10 with Sks 10, Tks 0, or Sks 0 all
        // give 1, and the Sks > 0 check keeps the division off zero.
        if (Sks > 0 && Tks > Sks) // Toplam kayıt sayısı sayfa başına kayıt sayısından büyükse sayfa sayısı hesaplanır.
        {
            int algoritmaTss = (int) Math.ceil((double) Tks / Sks);
            return algoritmaTss;
        }
        else
        {
            // Tek sayfa.
            return 1;
        }
    }

    public void setTks(int tks)
    {
        Tks = tks;
    }

    public T getVeri()
    {
        return Veri;
    }

    public void setVeri(T veri)
    {
        Veri = veri;
    }
}
