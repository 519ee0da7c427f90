/*
 * These tests log in online before each case and then drive the warehouse screens through
 * Robolectric, as a user would. yeniBelge opens the document list from the main menu and presses
 * "Yeni". kaydet fills the basket that screen started, saves it through the header form, and
 * returns the newest row of the refreshed list. menuSec and yazdir then act on that row's popup,
 * and printed text is read back from the print queue. The first test changes a server setting and
 * must log in again before calling yeniBelge, so the new setting reaches the app. The vehicle
 * stock tests open DepoIsDepoActivity directly and filter it by group and search text.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.dao.BasketDao;
import app.dao.BasketSerialDao;
import app.dao.ReceiptHeaderDao;
import app.model.BasketItem;
import app.model.FisModel;
import app.model.Product;

/** Warehouse documents, the customer picker, the vehicle stock and its unloading. */
@RunWith(RobolectricTestRunner.class)
public class DepoIsTest extends UygulamaTestTabani {

    /**
     * Intent that opens the main menu, taken from the latest login; yeniBelge builds MainActivity
     * from it, so it must be replaced after a new login.
     */
    private Intent anaMenu;

    @Before
    public void giris() {
        // Runs before each test, so every case starts with an online session and a fresh main-menu
        // intent.
        anaMenu = cevrimiciGiris("plasiyer1", "1234");
    }

    /** Main menu "Depo İşlemleri", then its menu "Yeni". */
    private ActivityController<DepoIsActivity> yeniBelge() {
        MainActivity ana = Robolectric.buildActivity(MainActivity.class, anaMenu).setup().get();
        ana.findViewById(R.id.main_activity_btnDepoIs).performClick();
        // The intent the "Depo İşlemleri" button started is taken off the main menu's shadow, so
        // the list screen gets whatever extras the app passes.
        ActivityController<DepoIsActivity> depo = Robolectric.buildActivity(DepoIsActivity.class, shadowOf(ana).getNextStartedActivity()).setup();
        // "Yeni" starts the next screen (the basket, or the customer directory when the type needs
        // a customer); callers pick it up with DepoTestOturumu.sonrakiEkran.
        shadowOf(depo.get()).clickMenuItem(R.id.menu_activity_depo_is_btnYeni);
        return depo;
    }

    /** Adds the lines (search text, quantity) in the basket, saves it through the header form, returns to the list; its last row. */
    private static View kaydet(ActivityController<DepoIsActivity> depo, Intent sepetEkrani, String... kalemler) {
        // kalemler holds search text and quantity in pairs, so its length must be even; an odd
        // count throws ArrayIndexOutOfBoundsException at kalemler[i + 1].
        CariIsSepetActivity sepet = Robolectric.buildActivity(CariIsSepetActivity.class, sepetEkrani).setup().get();
        for (int i = 0; i < kalemler.length; i += 2) CariIslemleriTest.kalemEkle(sepet, kalemler[i], kalemler[i + 1]);
        shadowOf(sepet).clickMenuItem(R.id.menu_activity_cari_islemleri_sepet_btnSepetKaydet);
        // The header form fragment shows up after the menu click is handled, so the lookup waits
        // for its tag instead of reading null.
        bekle(() -> sepet.getSupportFragmentManager().findFragmentByTag("fragment_cari_is_sepet_fiskaydetformu") != null);
        sepet.getSupportFragmentManager().findFragmentByTag("fragment_cari_is_sepet_fiskaydetformu").getView()
                .findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_btnKalemKaydet).performClick();
        // Saving raises a confirmation box; evet answers it, and the basket finishes once the save
        // is done.
        bekle(() -> mesajKutusu(sepet) != null);
        DepoTestOturumu.evet(sepet);
        bekle(sepet::isFinishing);
        // Cycling pause and resume on the list activity is what makes it show the just-saved
        // document before the row is read.
        RecyclerView liste = depo.pause().resume().get().fisRecyclerView;
        // The newest document is taken as the last row; with one document that is position 0.
        return DepoTestOturumu.satir(liste, liste.getAdapter().getItemCount() - 1);
    }

    private static void menuSec(View satir, int menuId) {
        // Fails the test when the popup lacks the item or hides it, instead of silently doing
        // nothing.
        assertTrue(DepoTestOturumu.menuSec(satir, R.id.adapter_depo_is_fis_btnMenuAc, menuId));
    }

    /** Prints the row's document and takes its text off the print queue. */
    private static String yazdir(DepoIsActivity depo, View satir) {
        // Printing asks for confirmation first; the text is then read from the print queue, which
        // also takes the job off it.
        menuSec(satir, R.id.menu_adapter_depo_is_fis_btnFisYazdir);
        DepoTestOturumu.evet(depo);
        return DepoTestOturumu.kuyruktanAl();
    }

    /**
     * From the main menu: a vehicle loading document of two lines is made in the basket, listed,
     * viewed, printed and sent. With the type switched to need a customer (a setting the server
     * hands out), "Yeni" goes through the directory; that document keeps the picked customer,
     * prints it and is cancelled.
     */
    @Test
    public void depoBelgesiYapilirListelenirIptalEdilir() {
        ActivityController<DepoIsActivity> kontrol = yeniBelge();
        DepoIsActivity depo = kontrol.get();
        // The four arguments form two lines: i = 0 adds "Ayran" x 24 and i = 2 adds "Süt" x 10.
        View satir = kaydet(kontrol, DepoTestOturumu.sonrakiEkran(depo, CariIsSepetActivity.class), "Ayran", "24", "Süt", "10");
        // Customer id 0 is the one the type is filed under when no customer is picked; the first
        // header found is the one just saved.
        FisModel fis = new ReceiptHeaderDao().findByType(ReceiptType.DepoAracYukleme, 0).get(0);
        assertEquals(1, depo.fisListAdapter.getItemCount());
        assertEquals(fis.getFisNo(), ((TextView) satir.findViewById(R.id.adapter_depo_is_fis_lblFisNo)).getText().toString());
        menuSec(satir, R.id.menu_adapter_depo_is_fis_btnFisGoruntule);
        CariIsFisGoruntuleActivity goruntu = Robolectric.buildActivity(CariIsFisGoruntuleActivity.class, DepoTestOturumu.sonrakiEkran(depo, CariIsFisGoruntuleActivity.class)).setup().get();
        // The viewer lists both basket lines, so its adapter holds 2 items.
        assertEquals(2, ((RecyclerView) goruntu.findViewById(R.id.activity_cari_is_fis_goruntule_rvKalemler)).getAdapter().getItemCount());
        String belge = yazdir(depo, satir);
        // The whole printed text is the failure message, so a mismatch shows what was printed.
        assertTrue(belge, belge.contains(fis.getFisNo()) && belge.contains("Ayran 200 ml") && belge.contains("Süt 1 L"));

        menuSec(satir, R.id.menu_adapter_depo_is_fis_btnFisiMerkezeGonder);
        DepoTestOturumu.evet(depo);
        // Sending first shows a box containing "gönderilecektir"; the wait goes past it to the
        // final result.
        bekle(() -> mesajKutusu(depo) != null && !mesajKutusu(depo).contains("gönderilecektir"));
        assertTrue(mesajKutusu(depo), mesajKutusu(depo).contains("başarıyla aktarılmıştır"));
        assertTrue(new ReceiptHeaderDao().findById(fis.getFisUstBilgiId()).isAktarildi());

        // The server now tells the app that this type needs a customer; the new login below
        // fetches that setting.
        sunucu.fisTipiAyari(ReceiptType.DepoAracYukleme.getCode(), "CariKullaniliyorMu", true);
        anaMenu = cevrimiciGiris("plasiyer1", "1234");
        ActivityController<DepoIsActivity> kontrol2 = yeniBelge();
        DepoIsActivity depo2 = kontrol2.get();
        // With a customer required, "Yeni" opens the customer directory instead of the basket.
        RehberCariActivity rehber = Robolectric.buildActivity(RehberCariActivity.class, DepoTestOturumu.sonrakiEkran(depo2, RehberCariActivity.class)).setup().get();
        ((SearchView) rehber.toolbar.getMenu().getItem(0).getActionView()).setQuery("Demir", false);
        // Picking the first filtered customer makes the directory start the basket for that
        // customer.
        shadowOf(rehber.listView).performItemClick(0);
        satir = kaydet(kontrol2, DepoTestOturumu.sonrakiEkran(rehber, CariIsSepetActivity.class), "Ayran", "12");
        // The list now holds the first document and this one.
        assertEquals(2, depo2.fisListAdapter.getItemCount());
        belge = yazdir(depo2, satir);
        assertTrue(belge, belge.contains("Cari: Demir Bakkaliyesi"));

        menuSec(satir, R.id.menu_adapter_depo_is_fis_btnFisIptalEt);
        DepoTestOturumu.evet(depo2);
        assertEquals("Belge başarıyla iptal edilmiştir.", ShadowToast.getTextOfLatestToast());
        // Cancelling takes the document off the list, leaving only the first one.
        assertEquals(1, depo2.fisListAdapter.getItemCount());
    }

    @Test
    public void aracStoguGrupVeAramaIleListelenir() {
        // No intent is needed; the screen relies on the session the @Before login set up.
        DepoIsDepoActivity ekran = Robolectric.buildActivity(DepoIsDepoActivity.class).setup().get();
        // The group is chosen by its label's position in the spinner's adapter.
        ekran.stockGroupSpinner.setSelection(ekran.spinnerAdapter.getPosition("SUT"));
        // Idling the main looper lets the selection listener reload the stock list before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ekran.stockAdapter.getItemCount());

        // Passing submit = true runs the search, which narrows the "SUT" group to one product.
        ekran.searchView.setQuery("Süt", true);
        shadowOf(Looper.getMainLooper()).idle();
        List<Product> stoklar = ekran.stockAdapter.getItems();
        assertEquals(1, stoklar.size());
        assertEquals("Süt 1 L", stoklar.get(0).getName());
        assertEquals("Deponuzda 1 farklı ürün bulunmaktadır.", ekran.toolbar.getSubtitle().toString());
        TextView bakiye = ekran.stockCardList.getChildAt(0).findViewById(R.id.adapter_stok_karti_txtBakiye);
        // The expectation is built with NetworkUtils.formatMoney, so it follows the app's own
        // number format.
        assertEquals("Bakiye: " + NetworkUtils.formatMoney(150), bakiye.getText().toString());
    }

    @Test
    public void aracBosaltmaBakiyeVeSerilerleSepeteGider() {
        // Turning on serial tracking for the branch makes the unloading carry serial rows with its
        // basket line.
        AppSession.getInstance().getProfile().setSubeSeriliMi(true);
        DepoIsDepoActivity ekran = Robolectric.buildActivity(DepoIsDepoActivity.class).setup().get();
        ekran.stockGroupSpinner.setSelection(ekran.spinnerAdapter.getPosition("EKIPMAN"));
        shadowOf(Looper.getMainLooper()).idle();

        // "Aracı Boşalt" asks for confirmation and then fills an unloading basket from the vehicle
        // stock.
        shadowOf(ekran).clickMenuItem(R.id.menu_activity_depo_is_depo_btnAraciBosalt);
        DepoTestOturumu.evet(ekran);

        // The unloading basket is filed under customer id 0, since it has no customer.
        List<BasketItem> sepet = new BasketDao().findByType(ReceiptType.DepoAracBosaltma.getCode(), 0);
        assertEquals(1, sepet.size());
        assertEquals(5, sepet.get(0).getStockId());
        assertEquals(2.0, sepet.get(0).getQuantity(), 0.001);
        // The single line, stock 5 with quantity 2, brings two serial rows linked by its basket
        // id.
        assertEquals(2, new BasketSerialDao().findByBasketId(sepet.get(0).getId()).size());
        // After filling the basket, the screen starts the basket activity.
        assertNotNull(DepoTestOturumu.sonrakiEkran(ekran, CariIsSepetActivity.class));
    }
}
