package com.soldaza.esobayimobilapp;
public abstract class UygulamaTestTabaniAc extends UygulamaTestTabani {
    protected static LoginActivity girisYapAc(String k, String s) { return girisYap(k, s, false, false); }
}
