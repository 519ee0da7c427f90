/*
 * Gathers the options for a connection check request: the ControlCheckMode, a period in minutes,
 * whether to run before the check date, whether to check the token lifetime, and a
 * ProgressDialogFragment reference. Values are only stored and read back here; nothing validates
 * them.
 */
package com.soldaza.esobayimobilapp.api.model.ben;

import app.cart.serial.ProgressDialogFragment;

import app.auth.ControlCheckMode;

public class BenBaglantiKontrolEtPostIstek
{
    private ControlCheckMode BaglantiKontrolTipi;

    private int KontrolPeriyoduDk; // Dakika birim alandır. Kaç dakikada bir kontrol yapılsın.
    private boolean KontrolTarihiGelmedenCalistirilsinMi; // Kontrol tarihi gelmese de kontrol çalıştırılsın mı.
    private ProgressDialogFragment fragmentProgressBar;

    public ControlCheckMode getBaglantiKontrolTipi()
    {
        return BaglantiKontrolTipi;
    }

    public ProgressDialogFragment getFragmentProgressBar()
    {
        return fragmentProgressBar;
    }

    public int getKontrolPeriyoduDk()
    {
        return KontrolPeriyoduDk;
    }

    public boolean isKontrolTarihiGelmedenCalistirilsinMi()
    {
        return KontrolTarihiGelmedenCalistirilsinMi;
    }


    // Kontrol tarihi beklenmeden çalıştırılmıyorsa oturum null hatası verilir.
    public boolean isOturumNullHatasiVerilsinMi()
    {
        // Has no field of its own and always mirrors the flag: calling
        // setKontrolTarihiGelmedenCalistirilsinMi(true) makes this return false, so the two cannot
        // be set independently.
        return !KontrolTarihiGelmedenCalistirilsinMi;
    }

    public boolean isTokenSuresiKontrolEdilsinMi()
    {
        return TokenSuresiKontrolEdilsinMi;
    }

    /**
     * Declared after its getter but behaves like any field; it stays false unless
     * setTokenSuresiKontrolEdilsinMi is called.
     */
    private boolean TokenSuresiKontrolEdilsinMi;


    public void setBaglantiKontrolTipi(ControlCheckMode baglantiKontrolTipi)
    {
        BaglantiKontrolTipi = baglantiKontrolTipi;
    }

    public void setFragmentProgressBar(ProgressDialogFragment fragmentProgressBar)
    {
        this.fragmentProgressBar = fragmentProgressBar;
    }

    /**
     * Stored as given: a period of 0 or a negative period is accepted without checks.
     */
    public void setKontrolPeriyoduDk(int kontrolPeriyoduDk)
    {
        KontrolPeriyoduDk = kontrolPeriyoduDk;
    }

    public void setKontrolTarihiGelmedenCalistirilsinMi(boolean kontrolTarihiGelmedenCalistirilsinMi)
    {
        KontrolTarihiGelmedenCalistirilsinMi = kontrolTarihiGelmedenCalistirilsinMi;
    }

    public void setTokenSuresiKontrolEdilsinMi(boolean tokenSuresiKontrolEdilsinMi)
    {
        TokenSuresiKontrolEdilsinMi = tokenSuresiKontrolEdilsinMi;
    }
}
