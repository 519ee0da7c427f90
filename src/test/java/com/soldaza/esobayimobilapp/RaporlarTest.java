/*
 * Exercises three screens that read reports from the server, each opened after the online login
 * done in the Before method. The report list builds its buttons from a setting and uses the report
 * code as the view id, which is why ids 4, 5 and 6 are looked up directly. The two customer report
 * screens fill a table asynchronously. Each test therefore waits until either rows appear or the
 * no-result label becomes visible, then asserts which of the two happened.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.auth.AppSession;
import app.auth.EsoSyncUploader;
import app.auth.ReceiptType;
import app.dao.CariDao;
import app.data.MessageLog;
import app.data.Selection;
import app.model.FisModel;

/** The reports screen and the customer reports 001 and 003 from the server. */
@RunWith(RobolectricTestRunner.class)
public class RaporlarTest extends UygulamaTestTabani {

    @Before
    public void giris() {
        cevrimiciGiris("plasiyer1", "1234");
    }

    @Test
    public void raporButonlariAyardanGelir() {
        RaporlarActivity ekran = Robolectric.buildActivity(RaporlarActivity.class).setup().get();
        // The reports setting shows 5 and 6 on the screen, not 4.
        Button gunSonu = ekran.findViewById(6);
        assertEquals("Gün Sonu Raporu", gunSonu.getText().toString());
        // No view with id 4 exists because the setting leaves report 4 out, even though 5 and 6
        // are shown.
        assertNull(ekran.findViewById(4));
        gunSonu.performClick();
        // The click on code 6 must start the PDF viewer with RaporKodu 6, so the button id and the
        // report code agree.
        Intent pdf = DepoTestOturumu.sonrakiEkran(ekran, RaporPdfGoruntuleActivity.class);
        assertEquals(6, pdf.getIntExtra("RaporKodu", 0));

        ekran.findViewById(R.id.activty_raporlar_btnStokRapor001).performClick();
        // The stock report button opens DepoIsDepoActivity instead of the PDF viewer; the check
        // only confirms that this screen was started.
        assertNotNull(DepoTestOturumu.sonrakiEkran(ekran, DepoIsDepoActivity.class));
    }

    @Test
    public void cariEkstreSunucununSatirlariniGosterir() {
        // The report reads the selected customer from the session, so customer 1 must be selected
        // before the activity is built.
        AppSession.getInstance().setSelected(new CariDao().getById(1));
        RaporlarCariRapor001Activity ekran = Robolectric.buildActivity(RaporlarCariRapor001Activity.class).setup().get();
        // Waiting on either outcome ends the loop whether the server returns rows or none; the
        // following asserts tell the two cases apart.
        bekle(() -> ekran.tableRapor.getChildCount() > 0 || ekran.sonucBulunamadiLabel.getVisibility() == View.VISIBLE);

        // the opening balance, the invoice and the collection of the last 30 days
        assertEquals(3, ekran.tableRapor.getChildCount());
        // Row 1 is the invoice, between the opening balance row and the collection row; its second
        // cell holds the document number.
        TableRow fatura = (TableRow) ekran.tableRapor.getChildAt(1);
        assertEquals("A202600000000040", ((TextView) fatura.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, ekran.scrollView.getVisibility());
    }

    @Test
    public void gunSonuSatirsizSonucBulunamadiSonraGonderilenFisiGosterir() {
        // On the first open the server has no receipts yet, so the no-result label is shown and
        // the scroll view holding the table is hidden.
        RaporlarCariRapor003Activity bos = Robolectric.buildActivity(RaporlarCariRapor003Activity.class).setup().get();
        bekle(() -> bos.reportTable.getChildCount() > 0 || bos.noResultLabel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bos.noResultLabel.getVisibility());
        assertEquals(View.GONE, bos.resultScroll.getVisibility());

        // A DepoAracYukleme receipt with number AY0000000002 is saved locally and then uploaded,
        // so the second open of the screen has one row to list.
        FisModel fis = DepoTestOturumu.fisKaydet(ReceiptType.DepoAracYukleme, 0, "AY0000000002", 2, 10);
        // A one-element array lets the lambda store the upload's log; a non-null entry signals
        // that the upload callback has run.
        MessageLog[] gonderim = new MessageLog[1];
        Selection secim = new Selection();
        secim.setIndexes(Arrays.asList(fis.getFisUstBilgiId()));
        secim.setTarget(AppSession.getInstance().getProfile());
        secim.setSource(log -> gonderim[0] = log);
        EsoSyncUploader.uploadReceipts(secim);
        bekle(() -> gonderim[0] != null);

        RaporlarCariRapor003Activity ekran = Robolectric.buildActivity(RaporlarCariRapor003Activity.class).setup().get();
        bekle(() -> ekran.reportTable.getChildCount() > 0 || ekran.noResultLabel.getVisibility() == View.VISIBLE);
        assertEquals(1, ekran.reportTable.getChildCount());
        // In this row, cell 0 holds the type label and cell 4 holds the document number.
        TableRow satir = (TableRow) ekran.reportTable.getChildAt(0);
        assertEquals("Araç Yükleme", ((TextView) satir.getChildAt(0)).getText().toString());
        assertEquals("AY0000000002", ((TextView) satir.getChildAt(4)).getText().toString());
    }
}
