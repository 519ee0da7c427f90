/*
 * Request object that carries a user name, a password and a boolean flag, together with a
 * ProgressDialogFragment reference. Values are stored exactly as the setters receive them. The
 * flag starts as false, is written through setHatirlansinMi and is read back through
 * isHatirlansinsinMi.
 */
package com.soldaza.esobayimobilapp.api.model.token;

import app.cart.serial.ProgressDialogFragment;

public class TokenPostIstek {
    private String KullaniciAdi;
    private String Sifre;
    private boolean HatirlansinsinMi;

    private ProgressDialogFragment fragmentProgressBar;

    public ProgressDialogFragment getFragmentProgressBar() {
        return fragmentProgressBar;
    }

    public String getKullaniciAdi() {
        return KullaniciAdi;
    }

    public void setFragmentProgressBar(ProgressDialogFragment fragmentProgressBar) {
        this.fragmentProgressBar = fragmentProgressBar;
    }

    public String getSifre() {
        return Sifre;
    }

    public boolean isHatirlansinsinMi() {
        return HatirlansinsinMi;
    }

    public void setHatirlansinMi(boolean hatirlansinsinMi) {
        HatirlansinsinMi = hatirlansinsinMi;
    }


    public void setKullaniciAdi(String kullaniciAdi) {
        KullaniciAdi = kullaniciAdi;
    }

    public void setSifre(String sifre) {
        Sifre = sifre;
    }


}
