/*
 * Prints saved documents from the customer documents screen. Each test saves a document for
 * customer 1, opens the screen, posts an EventBus event carrying the document and position 0, and
 * confirms with DepoTestOturumu.evet. The queued printer text is read with kuyruktanAl, split on
 * CRLF and checked line by line, with fixed columns on the total line. A null from kuyruktanAl
 * means nothing was queued, which is how the test detects both a document without a design and a
 * second copy still waiting for an answer.
 */
package com.soldaza.esobayimobilapp;

import static com.soldaza.esobayimobilapp.DepoTestOturumu.kuyruktanAl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.dao.CariDao;
import app.dao.TahsilatDao;
import app.data.ItemQuantityEntry;
import app.data.ItemStock;
import app.model.FisModel;
import app.model.OrderRecord;

/** Saved documents printed from the customer documents screen into the print queue. */
@RunWith(RobolectricTestRunner.class)
public class YazdirmaTest extends UygulamaTestTabani {

    @Before
    public void giris() {
        cevrimiciGiris("plasiyer1", "1234");
        AppSession.getInstance().setSelected(new CariDao().getById(1));
    }

    @Test
    public void fisMusterisiKalemleriToplamiVeYaziylaTutariIleYazdirilir() {
        FisModel fis = DepoTestOturumu.fisKaydet(ReceiptType.SatisFaturasi, 1, "A2026000000100", 1, 10, 3, 2);
        CariIsFisActivity ekran = ac(CariIsFisActivity.class);
        // The event, not a click, tells the screen which document to print; evet then confirms the
        // question that follows.
        EventBus.getDefault().post(new ItemQuantityEntry(fis, 0));
        DepoTestOturumu.evet(ekran);

        String belgeMetni = kuyruktanAl();
        String[] satir = belgeMetni.split("\r\n");
        // The first 22 characters are "Fis No: ", 8 characters, followed by the 14-character
        // document number: 8 + 14 = 22.
        assertEquals("Fis No: A2026000000100", satir[1].substring(0, 22));
        assertEquals("Cari: " + new CariDao().getById(1).getStreet(), satir[2].trim());
        assertTrue(satir[4], satir[4].startsWith("Ayran 200 ml") && satir[4].contains(" 10,00 "));
        assertTrue(satir[5], satir[5].startsWith("Beyaz Peynir 500 g") && satir[5].contains(" 2,00 "));
        // The expected total uses the app's own formatter, which gives comma decimals, as in
        // "10,00" above.
        String toplam = NetworkUtils.formatDecimal(fis.getGenelToplam(), 2);
        // On the total line, columns 25 to 31 hold "TOPLAM:", the amount is right-aligned at the
        // end, and the whole line is 48 characters long.
        assertEquals("TOPLAM:", satir[17].substring(25, 32));
        assertTrue(satir[17], satir[17].endsWith(" " + toplam));
        assertEquals(48, satir[17].length());
        // The amount in words is matched only by its shape: a word, TL, a word, then Kr.
        assertTrue(satir[18], satir[18].trim().matches("Yalniz: \\S+TL\\S+Kr"));
        // printed again: the designs are still there after a print
        EventBus.getDefault().post(new ItemQuantityEntry(fis, 0));
        DepoTestOturumu.evet(ekran);
        // Identical text from the second print shows that the first print left the output
        // unchanged.
        assertEquals(belgeMetni, kuyruktanAl());
    }

    @Test
    public void tahsilatYazdirilirVeIkinciKopyaSorulur() {
        OrderRecord tahsilat = new OrderRecord();
        tahsilat.setPageCount(1);
        tahsilat.setLineCount(2);
        tahsilat.setBatchSize(1);
        tahsilat.setCustomerName("T2026000000050");
        tahsilat.setOrderDate(NetworkUtils.now());
        tahsilat.setAmount(1250.5);
        tahsilat.setStatusText("Nakit tahsilat");
        tahsilat.setShipped(true);
        new TahsilatDao().insert(tahsilat);
        CariIsFisActivity ekran = ac(CariIsFisActivity.class);
        EventBus.getDefault().post(new ItemStock(new TahsilatDao().listByCari(1).get(0), 0));
        DepoTestOturumu.evet(ekran);

        String[] satir = kuyruktanAl().split("\r\n");
        assertEquals("T2026000000050", satir[1].trim().substring(0, 14));
        assertEquals(new CariDao().getById(1).getStreet(), satir[2].trim());
        // 1250.5 is printed as 1.250,50, with a dot for thousands and a comma for decimals.
        assertTrue(satir[3], satir[3].startsWith("Tutar:") && satir[3].endsWith(" 1.250,50"));
        assertEquals("Yalniz: BinİkiYüzElliTLElliKr", satir[4].trim());
        assertEquals("Nakit tahsilat", satir[5].trim());
        // the collection design has two copies: the second is asked for and queued on "Evet"
        assertNull(kuyruktanAl());
        DepoTestOturumu.evet(ekran);
        assertEquals("T2026000000050", kuyruktanAl().split("\r\n")[1].trim().substring(0, 14));
    }

    @Test
    public void dizayniOlmayanBelgeMesajlaReddedilir() {
        FisModel siparis = DepoTestOturumu.fisKaydet(ReceiptType.MusteriSiparisi, 1, "S2026000000001", 1, 5);
        CariIsFisActivity ekran = ac(CariIsFisActivity.class);
        EventBus.getDefault().post(new ItemQuantityEntry(siparis, 0));
        DepoTestOturumu.evet(ekran);

        // The message text also serves as the assertion message, so an unexpected text shows up in
        // the failure.
        assertTrue(mesajKutusu(ekran), mesajKutusu(ekran).startsWith("Kullanıcınıza Evrak Basım Dizaynı tanımı yapılmamış."));
        // The rejected document must leave the print queue empty.
        assertNull(kuyruktanAl());
    }
}
