package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.AppSession;
import app.auth.LineType;
import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.dao.BasketDao;
import app.dao.CariDao;
import app.dao.ReceiptHeaderDao;
import app.dao.ReceiptService;
import app.dao.TahsilatDao;
import app.dao.YaziciKuyruguDao;
import app.data.DocumentRecord;
import app.data.ItemQuantityEntry;
import app.data.ItemStock;
import app.data.MessageLog;
import app.model.BasketItem;
import app.model.FisModel;
import app.model.OrderRecord;
import app.model.TokenRecord;

/** J18: saved documents printed from the customer documents screen into the print queue. */
@RunWith(RobolectricTestRunner.class)
public class YazdirmaTest extends UygulamaTestTabani {

    @Before
    public void giris() {
        cevrimiciGiris("plasiyer1", "1234");
        AppSession.getInstance().setSelected(new CariDao().getById(1));
    }

    private static FisModel fisKaydet(ReceiptType tip, String fisNo, int... stokMiktar) {
        for (int i = 0; i < stokMiktar.length; i += 2) {
            BasketItem kalem = new BasketItem();
            kalem.setReceiptTypeId(tip.getCode());
            kalem.setCustomerId(1);
            kalem.setLineType(LineType.AnaKalem.getCode());
            kalem.setStockId(stokMiktar[i]);
            kalem.setQuantity(stokMiktar[i + 1]);
            new BasketDao().save(kalem);
        }
        DocumentRecord kayit = new DocumentRecord();
        kayit.setVersion(tip.getCode());
        kayit.setRecordNumber(1);
        kayit.setCode(fisNo);
        kayit.setDate(NetworkUtils.now());
        MessageLog[] sonuc = new MessageLog[1];
        new ReceiptService().saveReceipt(kayit, log -> sonuc[0] = log);
        assertTrue(sonuc[0].getText(), sonuc[0].hasError());
        return new ReceiptHeaderDao().findByType(tip, 1).get(0);
    }

    /** Takes the next job off the print queue (null when empty). */
    private static String kuyruktanAl() {
        YaziciKuyruguDao kuyruk = new YaziciKuyruguDao();
        TokenRecord is = kuyruk.findNextYaziciKuyrugu();
        if (is == null) return null;
        kuyruk.deactivateYaziciKuyrugu(is.getExpiresIn());
        return is.getRefreshToken();
    }

    @Test
    public void fisMusterisiKalemleriToplamiVeYaziylaTutariIleYazdirilir() {
        FisModel fis = fisKaydet(ReceiptType.SatisFaturasi, "A2026000000100", 1, 10, 3, 2);
        CariIsFisActivity ekran = ac(CariIsFisActivity.class);
        EventBus.getDefault().post(new ItemQuantityEntry(fis, 0));
        DepoTestOturumu.evet(ekran);

        String belgeMetni = kuyruktanAl(); System.out.println("BELGE>>\n" + belgeMetni + "<<BELGE " + fis.getGenelToplam());
        String[] satir = belgeMetni.split("\r\n");
        assertEquals("Fis No: A2026000000100", satir[1].substring(0, 22));
        assertEquals("Cari: " + new CariDao().getById(1).getStreet(), satir[2].trim());
        assertTrue(satir[4], satir[4].startsWith("Ayran 200 ml") && satir[4].contains(" 10,00 "));
        assertTrue(satir[5], satir[5].startsWith("Beyaz Peynir 500 g") && satir[5].contains(" 2,00 "));
        String toplam = NetworkUtils.formatDecimal(fis.getGenelToplam(), 2);
        assertEquals("TOPLAM:", satir[17].substring(25, 32));
        assertTrue(satir[17], satir[17].endsWith(" " + toplam));
        assertEquals(48, satir[17].length());
        assertEquals("Yalniz: ", satir[18].substring(0, 8));
        assertNull(kuyruktanAl());
    }
}
