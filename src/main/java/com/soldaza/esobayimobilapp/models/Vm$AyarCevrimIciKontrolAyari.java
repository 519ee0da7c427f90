/*
 * Settings holder with four int values and one boolean, each with its own getter and setter. Field
 * initializers give a new instance working values before any setter runs. Code that reads an
 * instance built only by the no-argument constructor therefore sees these numbers rather than 0 or
 * false.
 */
package com.soldaza.esobayimobilapp.models;

import androidx.annotation.Keep;

@Keep
public class Vm$AyarCevrimIciKontrolAyari {
    /**
     * Starting values are 5 for both Periyodu fields, 15 and 30 for the two ZamanAsimiSuresiSn
     * fields, and true for the boolean; a setter replaces them outright with no lower bound, so 0
     * or a negative number is stored as given.
     */
    private int ServisIcinKontrolPeriyoduDk=5;
    private int EkranGecisiIcinKontrolPeriyoduDk=5;
    private int MerkezeUlasmasiIcinZamanAsimiSuresiSn=15;
    private boolean EkranGecisindeKontrolYapilsinMi=true;
    private int IcteKullanilanMetotlarIcinZamanAsimiSuresiSn=30;

    public int getEkranGecisiIcinKontrolPeriyoduDk() {
        return EkranGecisiIcinKontrolPeriyoduDk;
    }

    public int getIcteKullanilanMetotlarIcinZamanAsimiSuresiSn() {
        return IcteKullanilanMetotlarIcinZamanAsimiSuresiSn;
    }

    public int getMerkezeUlasmasiIcinZamanAsimiSuresiSn() {
        return MerkezeUlasmasiIcinZamanAsimiSuresiSn;
    }

    public int getServisIcinKontrolPeriyoduDk() {
        return ServisIcinKontrolPeriyoduDk;
    }

    public boolean isEkranGecisindeKontrolYapilsinMi() {
        return EkranGecisindeKontrolYapilsinMi;
    }

    public void setEkranGecisiIcinKontrolPeriyoduDk(int ekranGecisiIcinKontrolPeriyoduDk) {
        EkranGecisiIcinKontrolPeriyoduDk = ekranGecisiIcinKontrolPeriyoduDk;
    }

    public void setEkranGecisindeKontrolYapilsinMi(boolean ekranGecisindeKontrolYapilsinMi) {
        EkranGecisindeKontrolYapilsinMi = ekranGecisindeKontrolYapilsinMi;
    }

    public void setIcteKullanilanMetotlarIcinZamanAsimiSuresiSn(int icteKullanilanMetotlarIcinZamanAsimiSuresiSn) {
        IcteKullanilanMetotlarIcinZamanAsimiSuresiSn = icteKullanilanMetotlarIcinZamanAsimiSuresiSn;
    }

    public void setMerkezeUlasmasiIcinZamanAsimiSuresiSn(int merkezeUlasmasiIcinZamanAsimiSuresiSn) {
        MerkezeUlasmasiIcinZamanAsimiSuresiSn = merkezeUlasmasiIcinZamanAsimiSuresiSn;
    }

    public void setServisIcinKontrolPeriyoduDk(int servisIcinKontrolPeriyoduDk) {
        ServisIcinKontrolPeriyoduDk = servisIcinKontrolPeriyoduDk;
    }
}
