package com.soldaza.esobayimobilapp;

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

/**
 * What the tests share: the replacement server on a free port with the app pointed at it, the
 * permissions a user grants, and waiting for the app's network callbacks.
 */
public abstract class UygulamaTestTabani {

    protected EsoServer sunucu;

    @Before
    public void sunucuyuBaslat() {
        sunucu = EsoServer.start(0);
        System.setProperty("eso.server.url", sunucu.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_NUMBERS);
        AppSession.getInstance().setProfile(null);
    }

    @After
    public void sunucuyuDurdur() {
        sunucu.stop();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 60000;
        while (!kosul.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > son) fail("Beklenen durum oluşmadı.");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen as the launcher starts it. */
    protected static ActivityController<LoginActivity> girisEkrani() {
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
        login.findViewById(R.id.btnGirisYap).performClick();
        return login;
    }

    /** Logs in online and waits for MainActivity to be started. */
    protected static Intent cevrimiciGiris(String kullanici, String sifre) {
        LoginActivity login = girisYap(kullanici, sifre, true, false);
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The message box on screen, or null. */
    protected static String mesajKutusu(FragmentActivity a) {
        MessageBoxFragment f = (MessageBoxFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_messagebox");
        if (f == null || f.getView() == null) return null;
        return ((TextView) f.getView().findViewById(R.id.fragment_messagebox_lblIcerik)).getText().toString();
    }

    protected static <T extends Activity> T ac(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }
}
