/*
 * Follows one report from the viewer to the print queue. The viewer is opened with report code 5,
 * the title is checked, and the test waits for the server's PDF to render and checks the single
 * saved file in PDFFilesTEST. It then taps the print menu item, confirms the message box, and
 * polls the print queue DAO. The queued TokenRecord holds "RAPOR5" in getAccessToken and the
 * report text in getRefreshToken.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dao.YaziciKuyruguDao;
import app.model.TokenRecord;

/** Screen test: a report PDF and its printer text. */
@RunWith(RobolectricTestRunner.class)
public class RaporPdfGoruntuleActivityTest extends UygulamaTestTabani {

    /** The report PDF comes from the server into the viewer; "Yazdır" queues the server's printer text. */
    @Test
    public void raporPdfiGosterilirVeYaziciMetniKuyrugaGirer() throws Exception {
        cevrimiciGiris("plasiyer1", "1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaporPdfGoruntuleActivity.class).putExtra("RaporKodu", 5);
        RaporPdfGoruntuleActivity ekran = Robolectric.buildActivity(RaporPdfGoruntuleActivity.class, intent).setup().get();
        // The toolbar title for code 5 is checked right after setup, before the download has
        // finished.
        assertEquals("Stok Bakiye Raporu", ((Toolbar) ekran.findViewById(R.id.activity_rapor_pdf_goruntule_tb)).getTitle());

        PDFView pdf = ekran.findViewById(R.id.pdfView);
        bekle(() -> pdf.getPageCount() > 0);
        File[] indirilen = ekran.getDir("PDFFilesTEST", Context.MODE_PRIVATE).listFiles();
        // Requiring exactly one file means a repeated download during setup would show up as an
        // extra entry and fail the test.
        assertEquals(1, indirilen.length);
        assertTrue(new String(Files.readAllBytes(indirilen[0].toPath()), StandardCharsets.ISO_8859_1).contains("STOK BAKIYE RAPORU"));

        shadowOf(ekran).clickMenuItem(R.id.menu_activity_rapor_pdf_goruntule_btnYazdir);
        // Idling runs the work posted by the menu handler, so the confirmation dialog is attached
        // before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment onay = (DialogFragment) ekran.getSupportFragmentManager().findFragmentByTag("fragment_messagebox");
        onay.getView().findViewById(R.id.fragment_messagebox_btnEvet).performClick();
        // The queue write happens after the confirmation on another path, so the DAO is polled
        // until a job appears instead of being read once.
        bekle(() -> new YaziciKuyruguDao().findNextYaziciKuyrugu() != null);
        TokenRecord is = new YaziciKuyruguDao().findNextYaziciKuyrugu();
        assertEquals("RAPOR5", is.getAccessToken());
        assertTrue(is.getRefreshToken().contains("STOK BAKIYE RAPORU"));
    }
}
