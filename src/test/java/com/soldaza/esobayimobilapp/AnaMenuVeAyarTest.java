/*
 * Drives the main menu, the settings screen and two background services through Robolectric after
 * an online login as plasiyer1. The tests reach dialogs through the support fragment manager by
 * tag, and run queued main-thread work before reading the dialogs. They then check the result in a
 * stored table or setting, a shown message, or the bytes written to a fake Bluetooth socket. The
 * printer test needs its order: it confirms the test page so that it is queued, sets up a bonded
 * device, and only then starts YaziciServisi.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.soldaza.esobayimobilapp.services.EsoApiServis;
import com.soldaza.esobayimobilapp.services.YaziciServisi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import app.auth.AppSession;
import app.auth.EsoApp;
import app.auth.SettingKey;
import app.dao.BranchSettingDao;
import app.dao.RawSqlDao;
import app.dao.YaziciKuyruguDao;

/** Screen tests: the main menu and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AnaMenuVeAyarTest extends UygulamaTestTabani {

    /** The four buttons of the main menu open their screens. */
    @Test
    public void anaMenuDugmeleri() {
        cevrimiciGiris("plasiyer1", "1234");
        MainActivity main = ac(MainActivity.class);
        // The two arrays run in parallel: button i must open the screen at position i.
        int[] dugmeler = {R.id.main_activity_btnCariIs, R.id.main_activity_btnDepoIs, R.id.main_activity_btnRaporlar, R.id.main_activity_btnAyar};
        String[] beklenen = {CariIsCariSecActivity.class.getName(), DepoIsActivity.class.getName(), RaporlarActivity.class.getName(), AyarActivity.class.getName()};
        String[] acilan = new String[4];
        for (int i = 0; i < 4; i++) {
            main.findViewById(dugmeler[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is read before
            // the next button is pressed.
            acilan[i] = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        }
        assertArrayEquals(beklenen, acilan);
    }

    /** The chosen fixed lists are loaded again from the server. */
    @Test
    public void seciliSabitBilgilerYenilenir() {
        cevrimiciGiris("plasiyer1", "1234");
        AyarActivity ayar = ac(AyarActivity.class);
        // The stock table is emptied first, so a non-zero count at the end can only come from the
        // refresh.
        new RawSqlDao().executeSql("DELETE FROM tStok");
        ayar.findViewById(R.id.activty_ayar_btnSabitBilgileriYenile).performClick();
        // Runs the queued main-thread work so the refresh dialog is attached before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment form = (DialogFragment) ayar.getSupportFragmentManager().findFragmentByTag("fragment_ayar_sabitbilgileriyenileformu");
        LinearLayout kutular = form.getView().findViewById(R.id.fragment_ayar_sabitbilgileriyenileformu_ll1);
        ((CheckBox) kutular.getChildAt(2)).setChecked(true); // Stok Sabit Bilgileri
        // Only the third box is ticked, so only the stock lists are asked for again.
        form.getView().findViewById(R.id.fragment_ayar_sabitbilgileriyenileformu_btnSabitBilgileriYenile).performClick();
        bekle(() -> "Saçilen sabit bilgiler yenilenmiştir.".equals(ShadowToast.getTextOfLatestToast()));
        // queryAsJson gives the count as a quoted string; the pattern accepts any count starting
        // with 1 to 9, that is, above zero.
        assertTrue(new RawSqlDao().queryAsJson("SELECT COUNT(*) AS Adet FROM tStok").matches(".*\"Adet\":\"[1-9].*"));
    }

    /** The printer PIN typed in the settings is saved. */
    @Test
    public void yaziciPiniKaydedilir() {
        cevrimiciGiris("plasiyer1", "1234");
        AyarActivity ayar = ac(AyarActivity.class);
        ((EditText) ayar.findViewById(R.id.activty_ayar_txtBluetoothPin)).setText("4321");
        // Typing alone stores the PIN under MobilYaziciBluetoothPin; no save button is pressed.
        assertEquals("4321", new BranchSettingDao().getString(SettingKey.MobilYaziciBluetoothPin, null));
    }

    /** The test page goes into the print queue and the printer service sends it to the printer. */
    @Test
    public void testCiktisiYaziciyaGider() throws Exception {
        cevrimiciGiris("plasiyer1", "1234");
        AyarActivity ayar = ac(AyarActivity.class);
        shadowOf(ayar).clickMenuItem(R.id.menu_activity_ayar_btnTestCiktisiAl);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment onay = (DialogFragment) ayar.getSupportFragmentManager().findFragmentByTag("fragment_messagebox");
        // Confirming the message box queues the test page. Its content is then read from the
        // YaziciTestCiktiIcerigi setting to compare with what reaches the printer.
        onay.getView().findViewById(R.id.fragment_messagebox_btnEvet).performClick();
        String metin = new BranchSettingDao().getString(SettingKey.YaziciTestCiktiIcerigi, null);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice yazici = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(yazici));
        // The socket is taken from the one bonded device before the service starts. The bytes are
        // then read from this socket's output sink, so the service has to write through it.
        BluetoothSocket soket = yazici.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // One start command makes the service take the queued page and print it.
        Robolectric.buildService(YaziciServisi.class).create().startCommand(0, 1);

        InputStream giden = shadowOf(soket).getOutputStreamSink();
        byte[] okunan = new byte[metin.length()];
        // read may return fewer bytes than asked for, so the loop runs until the buffer holds as
        // many bytes as the text has characters.
        for (int n = 0; n < okunan.length; ) n += giden.read(okunan, n, okunan.length - n);
        // Decoding as ISO-8859-9 uses one byte per character, so the byte count matches the text
        // length.
        assertEquals(metin, new String(okunan, Charset.forName("ISO-8859-9")));
        // The PIN used to pair is the session code's bytes.
        assertArrayEquals(AppSession.getInstance().getCode().getBytes(), shadowOf(yazici).getPin());
        // Once printed, the job leaves the print queue.
        bekle(() -> new YaziciKuyruguDao().findNextYaziciKuyrugu() == null);
    }

    /** The in-app APK download is stored under its file name in Downloads; a failed download is reported as failed. */
    @Test
    public void uygulamaIcindenApkIndirilir() {
        cevrimiciGiris("plasiyer1", "1234");
        AyarActivity ayar = ac(AyarActivity.class);
        shadowOf(ayar).clickMenuItem(R.id.menu_activity_ayar_btnEsoIleApkIndir);
        DownloadManager.Request istek = shadowOf((DownloadManager) ayar.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        // The first request given to the download manager must save to a file whose last path
        // segment is esobayimobilapp.apk.
        assertEquals("esobayimobilapp.apk", shadowOf(istek).getDestination().getLastPathSegment());

        shadowOf(istek).setStatus(DownloadManager.STATUS_FAILED);
        // Marks request 0 as failed and sends the completion broadcast with download id 0, so the
        // screen checks that download and shows the failure.
        ayar.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Güncel APK indirilemedi.", mesajKutusu(ayar));
    }

    /** On its period the sync service sends the device logs. */
    @Test
    public void aktarimServisiLoglariGonderir() {
        cevrimiciGiris("plasiyer1", "1234");
        // A fresh tracking id makes the count below see only this test's log row.
        String takipId = UUID.randomUUID().toString();
        EsoApp.logError(takipId, "Test", "AnaMenuVeAyarTest", "aktarim", "Servis testi logu");
        String gonderilmemis = "SELECT COUNT(*) AS Adet FROM tCihazLog WHERE AktarildiMi=0 AND TakipId='" + takipId + "'";
        Robolectric.buildService(EsoApiServis.class).create().startCommand(0, 1);
        // Right after the service starts, the log is still unsent.
        assertTrue(new RawSqlDao().queryAsJson(gonderilmemis).contains("\"Adet\":\"1\""));
        // Moving the main looper clock on by ten minutes makes the periodic send run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        bekle(() -> new RawSqlDao().queryAsJson(gonderilmemis).contains("\"Adet\":\"0\""));
    }
}
