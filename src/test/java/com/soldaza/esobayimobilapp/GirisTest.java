package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.cart.serial.UserGuideFragment;
import app.dao.RawSqlDao;
import app.dao.SessionDao;
import app.model.User;
import esoserver.EsoServer;

/** Screen tests: login online, offline and with remembered users. */
@RunWith(RobolectricTestRunner.class)
public class GirisTest extends UygulamaTestTabani {

    /** Online login saves the user, loads the lists and opens the main menu with the user's name. */
    @Test
    public void cevrimiciGirisAnaMenuyuAcar() {
        Intent ana = cevrimiciGiris("plasiyer1", "1234");
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
        assertEquals("plasiyer1", new SessionDao().findByUserName("plasiyer1").getKullaniciAdi());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ana).setup().get();
        assertEquals("plasiyer1", ((Toolbar) main.findViewById(R.id.main_activity_tb)).getSubtitle().toString());
    }

    /** A wrong password shows the server's message and gives the button back. */
    @Test
    public void yanlisSifreSunucununMesajiniGosterir() {
        LoginActivity login = girisYap("plasiyer1", "yanlis", false, false);
        bekle(() -> mesajKutusu(login) != null);
        assertTrue(mesajKutusu(login), mesajKutusu(login).contains("Kullanıcı adı veya şifre hatalı."));
        assertTrue(login.findViewById(R.id.btnGirisYap).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Offline (with the box, or the server out of reach) the screens show the offline icon and the
     *  login calls no server; back online, the next screen change refreshes the fixed lists and the icon goes.
     *  A refresh that fails is shown as failed and tried again on the next screen change. */
    @Test
    public void cevrimdisiGirisVeTekrarCevrimiciOlma() throws Exception {
        assertNull(depoEkraniLogosu(girisYap("plasiyer1", "1234", true, false)));
        EsoServer kapali = EsoServer.start(0);
        kapali.stop();
        System.setProperty("eso.server.url", kapali.url());
        AppSession.getInstance().setProfile(null); // the app starts again, the server out of reach
        new RawSqlDao().executeSql("UPDATE tOturum SET OturumAcmaTarihi=" + (System.currentTimeMillis() - 600000L)); // check period passed
        LoginActivity login = girisYap("plasiyer1", "1234", true, false);
        assertNotNull(depoEkraniLogosu(login));
        assertNull(mesajKutusu(login));

        sunucuyaFisGonder(2, "SI-1"); // the server's balance of stock 1: 200 -> 198
        EsoServer yeni = EsoServer.start(0); // a restarted server answers the check but not the old token
        System.setProperty("eso.server.url", yeni.url());
        ac(MainActivity.class);
        bekle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Status Code: 401"));
        yeni.stop();
        System.setProperty("eso.server.url", sunucu.url());
        ac(MainActivity.class);
        bekle(() -> "Sabit bilgiler başarıyla yenilendi. İşleminize devam edebilirsiniz.".equals(ShadowToast.getTextOfLatestToast()));
        DepoIsDepoActivity depo = ac(DepoIsDepoActivity.class);
        assertNull(depo.toolbar.getLogo());
        depo.searchView.setQuery("Ayran", true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView bakiye = depo.stockCardList.getChildAt(0).findViewById(R.id.adapter_stok_karti_txtBakiye);
        assertEquals("Bakiye: " + NetworkUtils.formatMoney(198), bakiye.getText().toString());

        AppSession.getInstance().setProfile(null); // started again, offline by the box: no server call needed
        assertNotNull(depoEkraniLogosu(girisYap("plasiyer1", "1234", true, true)));
    }

    /** From the login screen to the main menu, then "Depo İşlemleri"; the toolbar logo shown on both. */
    private static Drawable depoEkraniLogosu(LoginActivity login) {
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity ana = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ana.findViewById(R.id.main_activity_btnDepoIs).performClick();
        Drawable logo = Robolectric.buildActivity(DepoIsActivity.class, shadowOf(ana).getNextStartedActivity()).setup().get().toolbar.getLogo();
        assertEquals(logo == null, ana.toolbar.getLogo() == null);
        return logo;
    }

    /** Several remembered users open the picker: another account, delete one, pick one to log in. */
    @Test
    public void hatirlananKullaniciSecimi() throws Exception {
        cevrimiciGiris("plasiyer1", "1234");
        User ikinci = new SessionDao().findByUserName("plasiyer1");
        ikinci.setId(ikinci.getId() + 1);
        ikinci.setKullaniciAdi("plasiyer2");
        ikinci.setSifre("abcd");
        new SessionDao().insert(ikinci);
        AppSession.getInstance().setProfile(null);

        LoginActivity login = girisEkrani().get();
        TextView kullanici = login.findViewById(R.id.txtKullaniciAdi);
        satir(login, 2).performClick(); // "Farklı Hesap İle Oturum Aç"
        bekle(() -> login.getSupportFragmentManager().findFragmentByTag("fragment_kullanici_rehberi") == null);
        assertEquals("", kullanici.getText().toString());

        kullanici.performLongClick();
        satir(login, 1).findViewById(R.id.adapter_kullanici_rehberi_btnOturumSil).performClick();
        assertEquals(1, new SessionDao().getRememberedAll().size());

        satir(login, 0).performClick();
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("plasiyer1", kullanici.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static View satir(LoginActivity login, int konum) {
        bekle(() -> login.getSupportFragmentManager().findFragmentByTag("fragment_kullanici_rehberi") != null);
        UserGuideFragment f = (UserGuideFragment) login.getSupportFragmentManager().findFragmentByTag("fragment_kullanici_rehberi");
        RecyclerView liste = f.getView().findViewById(R.id.fragment_kullanici_rehberi_lvKullanicilar);
        liste.measure(0, 0);
        liste.layout(0, 0, 1000, 2000);
        return liste.findViewHolderForAdapterPosition(konum).itemView.findViewById(R.id.adapter_kullanici_rehberi_ly1);
    }
}
