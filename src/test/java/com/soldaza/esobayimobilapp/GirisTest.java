package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.auth.AppSession;
import app.cart.serial.UserGuideFragment;
import app.dao.RawSqlDao;
import app.dao.SessionDao;
import app.model.User;

/** Screen tests: login online, offline and with remembered users (J2-J4, J21). */
@RunWith(RobolectricTestRunner.class)
public class GirisTest extends UygulamaTestTabani {

    /** J2: online login saves the user, loads the lists and opens the main menu with the user's name. */
    @Test
    public void cevrimiciGirisAnaMenuyuAcar() {
        Intent ana = cevrimiciGiris("plasiyer1", "1234");
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
        assertEquals("plasiyer1", new SessionDao().findByUserName("plasiyer1").getKullaniciAdi());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ana).setup().get();
        assertEquals("plasiyer1", ((Toolbar) main.findViewById(R.id.main_activity_tb)).getSubtitle().toString());
    }

    /** J2: a wrong password shows the server's message and gives the button back. */
    @Test
    public void yanlisSifreSunucununMesajiniGosterir() {
        LoginActivity login = girisYap("plasiyer1", "yanlis", false, false);
        bekle(() -> mesajKutusu(login) != null);
        assertTrue(mesajKutusu(login), mesajKutusu(login).contains("Kullanıcı adı veya şifre hatalı."));
        assertTrue(login.findViewById(R.id.btnGirisYap).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** J4: with the offline box, the saved session and local data log the user in. */
    @Test
    public void cevrimdisiGiris() {
        cevrimiciGiris("plasiyer1", "1234");
        AppSession.getInstance().setProfile(null);
        LoginActivity login = girisYap("plasiyer1", "1234", true, true);
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("çevrimdışı"));
        assertEquals("plasiyer1", AppSession.getInstance().getProfile().getKullaniciAdi());
    }

    /** J21: logged in without a network, the first screen change back online refreshes the fixed lists. */
    @Test
    public void tekrarCevrimiciOluncaSabitBilgilerYenilenir() {
        cevrimiciGiris("plasiyer1", "1234");
        AppSession.getInstance().setProfile(null);
        new RawSqlDao().executeSql("UPDATE tOturum SET OturumAcmaTarihi=" + (System.currentTimeMillis() - 600000L));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ag = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = girisYap("plasiyer1", "1234", true, false);
        bekle(() -> shadowOf(login).peekNextStartedActivity() != null);
        int oturumId = AppSession.getInstance().getProfile().getId();
        assertFalse(new SessionDao().getById(oturumId).isCevrimIciOluncaSabitBilgiYenilendiMi());

        shadowOf(cm).setActiveNetworkInfo(ag);
        ac(MainActivity.class);
        bekle(() -> new SessionDao().getById(oturumId).isCevrimIciOluncaSabitBilgiYenilendiMi());
        assertEquals("Sabit bilgiler başarıyla yenilendi. İşleminize devam edebilirsiniz.", ShadowToast.getTextOfLatestToast());
    }

    /** J3: several remembered users open the picker: another account, delete one, pick one to log in. */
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
