package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.soldaza.esobayimobilapp.services.EsoApiServis;
import com.soldaza.esobayimobilapp.services.YaziciServisi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.auth.EsoApp;

/** Screen tests: the start of the login screen and its version check. */
@RunWith(RobolectricTestRunner.class)
public class GirisEkraniTest extends UygulamaTestTabani {

    /** The launcher opens the login screen, starts both services and shows the version. */
    @Test
    public void baslangicServisleriVeVersiyonu() {
        LoginActivity login = girisEkrani().get();
        assertEquals(EsoApp.getVersionLabel(), ((TextView) login.findViewById(R.id.activity_login_lblVersiyonNo)).getText().toString());
        List<String> servisler = new ArrayList<>();
        for (Intent i; (i = shadowOf(login).getNextStartedService()) != null; ) servisler.add(i.getComponent().getClassName());
        assertTrue(servisler.contains(YaziciServisi.class.getName()));
        assertTrue(servisler.contains(EsoApiServis.class.getName()));
    }

    /** Tapping the version label checks the server's version; the app is up to date. */
    @Test
    public void versiyonKontrolu() {
        LoginActivity login = girisEkrani().get();
        login.findViewById(R.id.activity_login_lblVersiyonNo).performClick();
        bekle(() -> mesajKutusu(login) != null);
        assertTrue(mesajKutusu(login), mesajKutusu(login).contains("günceldir"));
    }
}
