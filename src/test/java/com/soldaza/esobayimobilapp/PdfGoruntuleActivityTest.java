/*
 * Logs in, plants a receipt on the server through its HTTP API, then opens the PDF viewer for it
 * and waits until the viewer reports pages. The downloaded file in the app's private PDFFiles
 * directory is read as ISO-8859-1, which maps each byte to one character, so the plain text inside
 * the PDF can be searched for the receipt number.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Screen test: a receipt's e-document PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfGoruntuleActivityTest extends UygulamaTestTabani {

    /** The e-document of a receipt on the server is downloaded and shown. */
    @Test
    public void eBelgePdfiGosterilir() throws Exception {
        cevrimiciGiris("plasiyer1", "1234");
        sunucuyaFisGonder(3, "SP-PDF-1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfGoruntuleActivity.class).putExtra("FisUstBilgiId", 1);
        PdfGoruntuleActivity ekran = Robolectric.buildActivity(PdfGoruntuleActivity.class, intent).setup().get();
        PDFView pdf = ekran.findViewById(R.id.pdfView);
        // The download and rendering finish on other threads, so bekle keeps the main looper
        // running until the page count becomes positive.
        bekle(() -> pdf.getPageCount() > 0);
        File[] indirilen = ekran.getDir("PDFFiles", Context.MODE_PRIVATE).listFiles();
        // Only the first file in the directory is read; the "Belge No: SP-PDF-1" text ties it to
        // the receipt sent above.
        assertTrue(new String(Files.readAllBytes(indirilen[0].toPath()), StandardCharsets.ISO_8859_1).contains("Belge No: SP-PDF-1"));
    }
}
