/*
 * Shared setup for the screen tests. Before each test a fresh server starts on a free port, its
 * URL goes into the eso.server.url property, permissions are granted to the Robolectric
 * application, and the session profile is cleared; after each test the server is stopped. The
 * static helpers drive the app as a user would: they open the launcher's login screen, fill and
 * submit it, wait for the next activity, read the message box, or post a receipt straight to the
 * server over HTTP with a fresh token. Network answers arrive on other threads, so waiting goes
 * through bekle, which keeps the main looper running.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.auth.AppSession;
import app.cart.serial.MessageBoxFragment;
import esoserver.EsoServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the tests share: the replacement server on a free port with the app pointed at it, the
 * permissions a user grants, and waiting for the app's network callbacks.
 */
public abstract class UygulamaTestTabani {

    /**
     * Holds the server for the current test only; sunucuyaFisGonder builds its request URLs from
     * it.
     */
    protected EsoServer sunucu;

    @Before
    public void sunucuyuBaslat() {
        sunucu = EsoServer.start(0);
        // The property has to be set before any activity is built, since the app is pointed at the
        // server through it.
        System.setProperty("eso.server.url", sunucu.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_NUMBERS);
        // Clearing the profile stops a login from one test carrying over to the next through the
        // session singleton.
        AppSession.getInstance().setProfile(null);
    }

    @After
    public void sunucuyuDurdur() {
        sunucu.stop();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void bekle(BooleanSupplier kosul) {
        // The deadline is 60 seconds after the call, so a condition that never holds fails the
        // test instead of hanging it.
        long son = System.currentTimeMillis() + 60000;
        while (!kosul.getAsBoolean()) {
            // Idling on each pass runs callbacks that network threads posted to the main thread; a
            // condition set inside such a callback could not become true without it.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > son) fail("Beklenen durum oluşmadı.");
            try {
                // The 20 ms pause gives the other threads time to make progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // One more idle after the condition holds lets work posted in the same pass finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen as the launcher starts it. */
    protected static ActivityController<LoginActivity> girisEkrani() {
        // The intent comes from the package manager's launch entry, so LoginActivity is started
        // with the same intent a launcher would give it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** Types the user in and taps "Giriş Yap"; returns the screen, waiting for it to move on. */
    protected static LoginActivity girisYap(String kullanici, String sifre, boolean hatirla, boolean cevrimdisi) {
        LoginActivity login = girisEkrani().get();
        ((TextView) login.findViewById(R.id.txtKullaniciAdi)).setText(kullanici);
        ((TextView) login.findViewById(R.id.txtSifre)).setText(sifre);
        ((CheckBox) login.findViewById(R.id.activity_login_cbBeniHatirla)).setChecked(hatirla);
        ((CheckBox) login.findViewById(R.id.activity_login_cbCevrimdisiKullanilsinMi)).setChecked(cevrimdisi);
        // The click only starts the login; callers such as cevrimiciGiris do the waiting.
        login.findViewById(R.id.btnGirisYap).performClick();
        return login;
    }

    /** Logs in online and waits for MainActivity to be started. */
    protected static Intent cevrimiciGiris(String kullanici, String sifre) {
        LoginActivity login = girisYap(kullanici, sifre, true, false);
        // peek leaves the started intent in place for the wait; getNextStartedActivity then
        // consumes it, so later checks only see activities started afterwards.
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The message box on screen, or null. */
    protected static String mesajKutusu(FragmentActivity a) {
        MessageBoxFragment f = (MessageBoxFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_messagebox");
        // Returns null both when no dialog is shown and when it exists but has no view yet.
        if (f == null || f.getView() == null) return null;
        return ((TextView) f.getView().findViewById(R.id.fragment_messagebox_lblIcerik)).getText().toString();
    }

    protected static <T extends Activity> T ac(Class<T> c) {
        // setup runs the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(c).setup().get();
    }

    /** A receipt of the type (2 of stock 1 for customer 1) as another device would have uploaded it. */
    protected void sunucuyaFisGonder(int fisTipiId, String fisNo) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String token;
        // The token is requested for plasiyer1 with password 1234 with a password grant, whichever
        // user is logged in inside the app.
        try (Response r = http.newCall(new Request.Builder().url(sunucu.url() + "token").post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "plasiyer1").add("password", "1234").build()).build()).execute()) {
            token = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        // The receipt number is used both as PkId and as FisNo. The body holds one receipt with
        // one stock line: quantity 2 at unit price 10, net total 20 and grand total 22.
        String fis = "{\"Fisler\":[{\"FisUstBilgi\":{\"PkId\":\"" + fisNo + "\",\"RefFisTipiId\":" + fisTipiId + ",\"RefCariId\":1,\"FisNo\":\"" + fisNo
                + "\",\"Tarih\":\"2026-01-05T10:00:00\",\"NetToplam\":20,\"GenelToplam\":22,\"Aktif\":true},"
                + "\"FisStokHareket\":[{\"RefStokId\":1,\"Miktar\":2,\"StokBirimFiyat\":10,\"GenelToplam\":22}]}]}";
        try (Response r = http.newCall(new Request.Builder().url(sunucu.url() + "api/v1/fisler/fiskaydet")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json"), fis)).build()).execute()) {
            // Success is judged by the text of the response body, not by the status code.
            assertTrue(r.body().string().contains("Fiş kaydedildi."));
        }
    }
}
