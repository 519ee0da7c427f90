/*
 * These tests exercise the customer document screens, the collection form, and the settings menu
 * against the test server, the way a user would. Each case logs in online and selects customer 1
 * first. Row actions go through DepoTestOturumu: rows are laid out, popups are opened, and
 * confirmation boxes are answered with Evet. Results are checked in the local database through
 * DAOs and raw SQL, in the server-sent risk table, in downloaded PDF files, and in the print
 * queue. The helpers wait for asynchronous results before asserting.
 */
package com.soldaza.esobayimobilapp;

import static com.soldaza.esobayimobilapp.DepoTestOturumu.menuSec;
import static com.soldaza.esobayimobilapp.DepoTestOturumu.satir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import app.auth.AppSession;
import app.auth.EsoApp;
import app.auth.ProcessListType;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.dao.CariDao;
import app.dao.RawSqlDao;
import app.dao.ReceiptHeaderDao;
import app.dao.TahsilatDao;
import app.dao.YaziciKuyruguDao;
import app.data.MessageLog;
import app.model.FisModel;
import app.model.TicketRecord;

/** Row menus of the customer documents with the collection form, the settings menu and device control, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class IslemlerTest extends UygulamaTestTabani {

    /**
     * Runs before each test: a fresh online login, then customer 1 made the selected customer, so
     * the customer screens open on it.
     */
    @Before
    public void giris() {
        cevrimiciGiris("plasiyer1", "1234");
        AppSession.getInstance().setSelected(new CariDao().getById(1));
    }

    /**
     * The message containing "gönderilecektir" is the interim one, so the wait ends only on the
     * final result, which is then returned.
     */
    private static String sonucBekle(CariIsFisActivity a) {
        bekle(() -> mesajKutusu(a) != null && !mesajKutusu(a).contains("gönderilecektir"));
        return mesajKutusu(a);
    }

    /** Picks the spinner entry shown under the given text. */
    private static void sec(Spinner s, String ad) {
        // Each entry is compared by the text its adapter view renders; when several match, the
        // last one stays selected, and with no match the selection is left as it was.
        for (int i = 0; i < s.getCount(); i++)
            if (((TextView) s.getAdapter().getView(i, null, s)).getText().toString().equals(ad)) s.setSelection(i);
    }

    /** "Yeni" on the customer documents, the collection form filled and saved; returns the form. */
    private static TahsilatIsActivity tahsilatGir(CariIsFisActivity ekran, String tip, String yon, String makbuzNo, String tutar) {
        // "Yeni" on the document screen starts the collection form, which is built from the intent
        // taken off the shadow.
        shadowOf(ekran).clickMenuItem(R.id.menu_activity_cari_is_fis_btnYeni);
        TahsilatIsActivity form = Robolectric.buildActivity(TahsilatIsActivity.class, shadowOf(ekran).getNextStartedActivity()).setup().get();
        sec(form.findViewById(R.id.activity_tahsilat_is_spRefTahsilatTipiId), tip);
        sec(form.findViewById(R.id.activity_tahsilat_is_spRefTahsilatYonuId), yon);
        ((EditText) form.findViewById(R.id.activity_tahsilat_is_txtMakbuzNo)).setText(makbuzNo);
        ((EditText) form.findViewById(R.id.activity_tahsilat_is_txtTutar)).setText(tutar);
        // Saving either closes the form or shows a message box; callers decide which one to wait
        // for.
        shadowOf(form).clickMenuItem(R.id.menu_activity_tahsilat_is_tahsilat_btnTahsilatKaydet);
        return form;
    }

    /**
     * Gives the row as "type/direction", for example "Nakit/Tediye".
     */
    private static String tipVeYon(View satir) {
        return ((TextView) satir.findViewById(R.id.adapter_cari_is_tahsilat_lblRefTahsilatTipiIdAd)).getText() + "/"
                + ((TextView) satir.findViewById(R.id.adapter_cari_is_tahsilat_lblRefTahsilatYonuIdAd)).getText();
    }

    /** A receipt sent from its row menu is marked transferred and the risk comes back; its e-document opens; the statement PDF. */
    @Test
    public void fisMerkezeGonderilirEBelgeVeEkstre() {
        // Saves a sales invoice for customer 1 with one line: stock 1, quantity 10.
        FisModel fis = DepoTestOturumu.fisKaydet(ReceiptType.SatisFaturasi, 1, "A2026000000100", 1, 10);
        // Debt is read before sending, so the change caused by the transfer can be measured.
        double borc = cariRisk(1, "CariBorc");
        CariIsFisActivity ekran = ac(CariIsFisActivity.class);
        RecyclerView liste = ekran.findViewById(R.id.activity_cari_is_fis_rvKalemler);

        assertTrue(menuSec(satir(liste, 0), R.id.adapter_depo_is_fis_btnMenuAc, R.id.menu_adapter_depo_is_fis_btnFisiMerkezeGonder));
        DepoTestOturumu.evet(ekran);
        // The final message must name the receipt as transferred.
        assertTrue(sonucBekle(ekran), sonucBekle(ekran).contains("A2026000000100 no'lu fiş başarıyla aktarılmıştır."));
        assertTrue(new ReceiptHeaderDao().findById(fis.getFisUstBilgiId()).isAktarildi());
        // Once the transfer is done, the server-sent debt grows by the receipt's grand total.
        assertEquals(borc + fis.getGenelToplam(), cariRisk(1, "CariBorc"), 0.001);

        // The e-document entry is matched by menu item id 1, not by a resource id.
        assertTrue(menuSec(satir(liste, 0), R.id.adapter_depo_is_fis_btnMenuAc, 1)); // "e-Belge Görüntüle"
        Intent pdf = shadowOf(ekran).getNextStartedActivity();
        assertEquals(PdfGoruntuleActivity.class.getName(), pdf.getComponent().getClassName());
        // The viewer learns which receipt to show from the FisUstBilgiId extra.
        assertEquals(fis.getFisUstBilgiId(), pdf.getIntExtra("FisUstBilgiId", 0));
        PdfGoruntuleActivity belge = Robolectric.buildActivity(PdfGoruntuleActivity.class, pdf).setup().get();
        // The downloaded file under "PDFFiles" must contain the receipt number as plain text.
        assertTrue(pdfMetni(belge, "PDFFiles"), pdfMetni(belge, "PDFFiles").contains("Belge No: A2026000000100"));

        shadowOf(ekran).clickMenuItem(R.id.menu_activity_cari_is_fis_btnCariEktreRaporu);
        Intent ekstre = shadowOf(ekran).getNextStartedActivity();
        // The statement intent must carry report code 4 and customer id 1 as its only customer.
        assertEquals(4, ekstre.getIntExtra("RaporKodu", 0));
        assertEquals(1, ekstre.getIntExtra("TekCariId", 0));
        String metin = pdfMetni(Robolectric.buildActivity(RaporPdfGoruntuleActivity.class, ekstre).setup().get(), "PDFFilesTEST");
        // The customer filter is checked both ways: C001 appears in the text and C002 does not.
        assertTrue(metin, metin.contains("CARI EKSTRE") && metin.contains("C001") && !metin.contains("C002"));
    }

    /** A figure of the customer's risk row the server sent. */
    private static double cariRisk(int cariId, String alan) {
        // The column name is concatenated into the SQL, so callers pass fixed column names only.
        String json = new RawSqlDao().queryAsJson("SELECT " + alan + " FROM tCariRisk WHERE RefCariId=" + cariId);
        // The regex keeps only the field's value, quoted or not, and (?s) lets it span newlines;
        // for example, {"CariBorc":"1250.5"} gives 1250.5.
        return Double.parseDouble(json.replaceAll("(?s).*\"" + alan + "\":\"?([-0-9.E]+).*", "$1"));
    }

    /** Waits for the viewer to show the downloaded PDF and returns the file's text. */
    private static String pdfMetni(BaseActivity ekran, String klasor) {
        PDFView gorunum = ekran.findViewById(R.id.pdfView);
        // A page count above zero means the file has been downloaded and opened.
        bekle(() -> gorunum.getPageCount() > 0);
        try {
            File[] indirilen = ekran.getDir(klasor, Context.MODE_PRIVATE).listFiles();
            // The first listed file is read, which relies on the folder holding a single download;
            // ISO_8859_1 maps each byte to one char, so any byte can be decoded and text inside
            // the PDF can be searched.
            return new String(Files.readAllBytes(indirilen[0].toPath()), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            // Wraps the checked I/O exception so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Öztürk Büfe picked, two collections typed into the form (an empty amount is refused) and
     * listed with the type and direction names; one cancelled, one sent (the server keeps its list keys:
     * a cheque collection comes back as cheque risk) and printed.
     */
    @Test
    public void tahsilatFormuIptalGonderimVeYazdirma() {
        // Customer picking happens on the second page of the picker's ViewPager, filtered by
        // "öztürk", and the first hit is clicked.
        CariIsCariSecActivity cariSec = ac(CariIsCariSecActivity.class);
        ((ViewPager) cariSec.findViewById(R.id.activity_cari_islemleri_viewpager)).setCurrentItem(1);
        ((EditText) cariSec.findViewById(R.id.fragment_cari_islemleri_root_disi_txtAra)).setText("öztürk");
        ((ListView) cariSec.findViewById(R.id.fragment_cari_islemleri_root_disi_lvcariler)).performItemClick(null, 0, 0);
        bekle(() -> shadowOf(cariSec).peekNextStartedActivity() != null);
        ActivityController<CariIsFisActivity> kontrol = Robolectric.buildActivity(CariIsFisActivity.class, shadowOf(cariSec).getNextStartedActivity()).setup();
        CariIsFisActivity ekran = kontrol.get();
        // The loop finds the position of the collection type in the permitted types and clicks
        // that row of the type list; if the type is missing, get throws IndexOutOfBoundsException.
        List<TicketRecord> tipler = ReceiptType.listPermitted(ReceiptGroup.FisIs, ReceiptGroup.TahsilatIs);
        int konum = 0;
        while (tipler.get(konum).getReceiptType() != ReceiptType.Tahsilat) konum++;
        satir(ekran.findViewById(R.id.activity_cari_is_fis_rvFisTipi), konum).performClick();

        // An empty amount is refused with a message, and the form stays open.
        TahsilatIsActivity bos = tahsilatGir(ekran, "Nakit", "Tediye", "N-1", "");
        bekle(() -> mesajKutusu(bos) != null);
        assertTrue(mesajKutusu(bos), mesajKutusu(bos).contains("Tutar 0 değerinden büyük olmalıdır."));
        // Each valid save closes its form; waiting on isFinishing orders the two saves.
        bekle(tahsilatGir(ekran, "Nakit", "Tediye", "N-1", "100")::isFinishing);
        bekle(tahsilatGir(ekran, "Çek", "Tahsilat", "CK-5521", "275.40")::isFinishing);
        // Pause and resume make the screen reload the collection list with both entries.
        kontrol.pause().resume();
        RecyclerView liste = ekran.findViewById(R.id.activity_cari_is_fis_rvTahsilatlar);
        // Rows follow the order of saving: cash first, then cheque.
        assertEquals("Nakit/Tediye", tipVeYon(satir(liste, 0)));
        assertEquals("Çek/Tahsilat", tipVeYon(satir(liste, 1)));

        // Cancelling the cash collection leaves one row, so the cheque collection moves to
        // position 0.
        assertTrue(menuSec(satir(liste, 0), R.id.adapter_cari_is_tahsilat_btnMenuAc, R.id.menu_adapter_cari_is_tahsilat_btnFisIptalEt));
        DepoTestOturumu.evet(ekran);
        assertEquals(1, liste.getAdapter().getItemCount());

        // Sending the cheque collection marks it paid for customer 5, the customer picked above.
        assertTrue(menuSec(satir(liste, 0), R.id.adapter_cari_is_tahsilat_btnMenuAc, R.id.menu_adapter_cari_is_tahsilat_btnMerkezeGonder));
        DepoTestOturumu.evet(ekran);
        assertTrue(sonucBekle(ekran), new TahsilatDao().listByCari(5).get(0).isPaid());
        // The server returns the sent cheque as cheque risk of exactly 275.40.
        assertEquals(275.40, cariRisk(5, "CekRiski"), 0.001);

        assertTrue(menuSec(satir(liste, 0), R.id.adapter_cari_is_tahsilat_btnMenuAc, R.id.menu_adapter_cari_is_tahsilat_btnFisYazdir));
        DepoTestOturumu.evet(ekran);
        // findNextYaziciKuyrugu only reads the queue, and the job's text must include the receipt
        // number CK-5521.
        assertTrue(new YaziciKuyruguDao().findNextYaziciKuyrugu().getRefreshToken().contains("CK-5521"));
    }

    /**
     * Opens the settings screen and clicks a menu item on it; callers then handle any box or
     * started activity.
     */
    private static AyarActivity ayarMenusu(int menuId) {
        AyarActivity ayar = ac(AyarActivity.class);
        shadowOf(ayar).clickMenuItem(menuId);
        return ayar;
    }

    /** Send all, with a receipt and no collection, succeeds; send all device logs. */
    @Test
    public void tumunuVeLoglariMerkezeGonder() {
        // A receipt is saved and no collection exists, so "send all" has a receipt to transfer.
        FisModel fis = DepoTestOturumu.fisKaydet(ReceiptType.SatisFaturasi, 1, "A2026000000101", 1, 2);
        AyarActivity ayar = ayarMenusu(R.id.menu_activity_ayar_btnTumunuMerkezeGonder);
        DepoTestOturumu.evet(ayar);
        bekle(() -> mesajKutusu(ayar) != null && !mesajKutusu(ayar).contains("gönderilecektir"));
        assertTrue(new ReceiptHeaderDao().findById(fis.getFisUstBilgiId()).isAktarildi());
        View kutu = ayar.getSupportFragmentManager().findFragmentByTag("fragment_messagebox").getView();
        // The message box title shows success; the body is the failure message.
        assertEquals(mesajKutusu(ayar), "Başarılı :)", ((TextView) kutu.findViewById(R.id.fragment_messagebox_lblBaslik)).getText().toString());

        // A random tracking id makes the count below cover only the log written here, not older
        // ones.
        String takipId = UUID.randomUUID().toString();
        EsoApp.logError(takipId, "Test", "IslemlerTest", "loglar", "Menüden gönderilen log");
        String gonderilmemis = "SELECT COUNT(*) AS Adet FROM tCihazLog WHERE AktarildiMi=0 AND TakipId='" + takipId + "'";
        AyarActivity ayar2 = ayarMenusu(R.id.menu_activity_ayar_btnTumLoglariMerkezeGonder);
        bekle(() -> mesajKutusu(ayar2) != null);
        // After "send all logs", none of the rows with this tracking id may still be
        // untransferred.
        assertTrue(mesajKutusu(ayar2), new RawSqlDao().queryAsJson(gonderilmemis).contains("\"Adet\":\"0\""));
    }

    /** Store update and the manual APK download open a view intent; the in-app download asks DownloadManager. */
    @Test
    public void guncellemeVeApkIndirme() {
        AyarActivity ayar = ayarMenusu(R.id.menu_activity_ayar_btnGooglePlayStoredanGuncelle);
        // The store update starts its activity through the application context, so the intent is
        // taken from the application's shadow.
        Intent magaza = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.soldaza.esobayimobilapp", magaza.getDataString());

        shadowOf(ayar).clickMenuItem(R.id.menu_activity_ayar_btnManuelApkIndir);
        Intent manuel = shadowOf(ayar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manuel.getAction());
        // The manual download opens a view intent on the server's APK address.
        assertEquals(sunucu.url() + "indir/esobayi.apk", manuel.getDataString());

        shadowOf(ayar).clickMenuItem(R.id.menu_activity_ayar_btnEsoIleApkIndir);
        DownloadManager dm = (DownloadManager) ayar.getSystemService(Context.DOWNLOAD_SERVICE);
        // The in-app download enqueues exactly one DownloadManager request for the same address
        // and shows no message box.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(sunucu.url() + "indir/esobayi.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertNull(mesajKutusu(ayar));
    }

    /** The login ran the automatic job and the settings menu the others (SQL, list refresh); the server keeps none pending. */
    @Test
    public void cihazKontrolu() {
        MessageLog[] sonuc = new MessageLog[1];
        // The login already ran the automatic job list, so asking again finds nothing pending.
        EsoApp.checkDevice(true, null, RuntimeEnvironment.getApplication(), ProcessListType.OtomatikCalisacakIslemListesiniGetir, false, log -> sonuc[0] = log);
        bekle(() -> sonuc[0] != null);
        assertEquals("Çalıştırılacak cihaz kontrolü işlemi yok.", sonuc[0].getText().trim());

        // Emptying the stock table makes the job's list refresh visible as rows coming back.
        new RawSqlDao().executeSql("DELETE FROM tStok");
        AyarActivity ayar = ayarMenusu(R.id.menu_activity_ayar_btnCihazKontrolunuBaslat);
        // the job's list refresh fills the stocks again; the dialog closes once the results are sent
        bekle(() -> new RawSqlDao().queryAsJson("SELECT COUNT(*) AS Adet FROM tStok").matches(".*\"Adet\":\"[1-9].*")
                && ayar.getSupportFragmentManager().findFragmentByTag("fragment_progressbar") == null);

        // The holder is cleared so the wait below sees only the new call's result.
        sonuc[0] = null;
        EsoApp.checkDevice(true, null, RuntimeEnvironment.getApplication(), ProcessListType.IslemListesiniGetir, false, log -> sonuc[0] = log);
        bekle(() -> sonuc[0] != null);
        // After the settings menu has run the jobs, the full job list is empty as well.
        assertEquals("Çalıştırılacak cihaz kontrolü işlemi yok.", sonuc[0].getText().trim());
    }
}
