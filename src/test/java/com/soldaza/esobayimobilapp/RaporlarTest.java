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

import app.auth.AppSession;
import app.dao.CariDao;

/** J17: the reports screen and the customer reports 001 and 003 from the server. */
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
        assertNull(ekran.findViewById(4));
        gunSonu.performClick();
        Intent pdf = DepoTestOturumu.sonrakiEkran(ekran, RaporPdfGoruntuleActivity.class);
        assertEquals(6, pdf.getIntExtra("RaporKodu", 0));

        ekran.findViewById(R.id.activty_raporlar_btnStokRapor001).performClick();
        assertNotNull(DepoTestOturumu.sonrakiEkran(ekran, DepoIsDepoActivity.class));
    }

    @Test
    public void cariEkstreSunucununSatirlariniGosterir() {
        AppSession.getInstance().setSelected(new CariDao().getById(1));
        RaporlarCariRapor001Activity ekran = Robolectric.buildActivity(RaporlarCariRapor001Activity.class).setup().get();
        bekle(() -> ekran.tableRapor.getChildCount() > 0 || ekran.sonucBulunamadiLabel.getVisibility() == View.VISIBLE);

        // the opening balance, the invoice and the collection of the last 30 days
        assertEquals(3, ekran.tableRapor.getChildCount());
        TableRow fatura = (TableRow) ekran.tableRapor.getChildAt(1);
        assertEquals("A202600000000040", ((TextView) fatura.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, ekran.scrollView.getVisibility());
    }

    @Test
    public void gunSonuSatirsizSonucBulunamadiGosterir() {
        RaporlarCariRapor003Activity ekran = Robolectric.buildActivity(RaporlarCariRapor003Activity.class).setup().get();
        bekle(() -> ekran.reportTable.getChildCount() > 0 || ekran.noResultLabel.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, ekran.noResultLabel.getVisibility());
        assertEquals(View.GONE, ekran.resultScroll.getVisibility());
        assertEquals(0, ekran.reportTable.getChildCount());
    }
}
