/*
 * Holds one URL string, set through either the one-argument constructor or the setter; the
 * no-argument constructor leaves it null until a value is assigned.
 */
package com.soldaza.esobayimobilapp.models;

import androidx.annotation.Keep;

@Keep
public class Vm$AyarGuncelApkMagazaAdresi {

    private String GooglePlayStoreUrl;

    public Vm$AyarGuncelApkMagazaAdresi() {
    }

    public Vm$AyarGuncelApkMagazaAdresi(String googlePlayStoreUrl) {
        GooglePlayStoreUrl = googlePlayStoreUrl;
    }

    public String getGooglePlayStoreUrl() {
        return GooglePlayStoreUrl;
    }

    public void setGooglePlayStoreUrl(String googlePlayStoreUrl) {
        GooglePlayStoreUrl = googlePlayStoreUrl;
    }
}
