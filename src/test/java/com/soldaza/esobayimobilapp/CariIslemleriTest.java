/*
 * Drives the customer screens end to end with Robolectric. hazirla logs in and puts the selected
 * customer and receipt type into AppSession, where the screens read them. yeniFis walks from
 * customer selection through the document list to a new basket, building each next activity from
 * the intent the previous one started. kalemEkle and miktarGir fill basket lines through fragments
 * found by tag, and fisKaydet saves through the header form and a yes on the message box. Each
 * test then checks both the shown views and the rows in BasketDao, ReceiptHeaderDao and
 * StockBalanceStore.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.auth.AppSession;
import app.auth.LineType;
import app.auth.ReceiptType;
import app.cart.serial.ExternalAccountListFragment;
import app.cart.serial.InternalAccountListFragment;
import app.dao.BasketDao;
import app.dao.CariDao;
import app.dao.ReceiptHeaderDao;
import app.dao.StockBalanceStore;
import app.model.BasketItem;
import app.model.Customer;
import app.model.FisModel;

/**
 * The customer jobs through their screens (the collection job is in IslemlerTest), against the
 * replacement server's data:
 * customer 2 (Demir Bakkal) buys cheese (stock 3, 115 TL, 5 earn 1 yoghurt), the serial
 * cooler (stock 5, serials SD-1001/SD-1002) and ayran (stock 1, 10 earn 1 for every customer) on a sales invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class CariIslemleriTest extends UygulamaTestTabani {

    private static final int CARI = 2;
    private static final int PEYNIR = 3, YOGURT = 4, DOLAP = 5;

    /** Logs in, turns serial tracking on for the branch, selects the customer and the receipt type. */
    private void hazirla(ReceiptType tip) {
        cevrimiciGiris("plasiyer1", "1234");
        // Serial tracking is switched on in the logged-in profile, so adding the cooler opens the
        // serial form that sepetiDoldur expects.
        AppSession.getInstance().getProfile().setSubeSeriliMi(true);
        AppSession.getInstance().setSelected(new CariDao().getById(CARI));
        // The screens take the customer and receipt type from the session, so both must be set
        // before any screen opens.
        AppSession.getInstance().setCurrentMode(tip);
    }

    private static void idle() {
        // A wait whose condition already holds, used after clicks that open or close a fragment.
        bekle(() -> true);
    }

    private static <T> T parca(FragmentActivity a, String etiket) {
        // The cast is unchecked; a fragment of the wrong type fails with a ClassCastException at
        // the caller's assignment, not here. A missing tag gives null.
        @SuppressWarnings("unchecked") T f = (T) a.getSupportFragmentManager().findFragmentByTag(etiket);
        return f;
    }

    /** Picks a stock from the stock list by search text and enters its quantity in the detail form. */
    static void kalemEkle(CariIsSepetActivity sepet, String arama, String miktar) {
        // The add-line handler is called directly with a null view in place of a button tap.
        sepet.btnKalemEkle(null);
        idle();
        Fragment liste = parca(sepet, "fragment_rehber_stok");
        EditText ara = liste.getView().findViewById(R.id.fragment_rehber_stok_txtAra);
        ara.setText(arama);
        // The search text is submitted with an Enter key-up event on the search box.
        ara.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView stoklar = liste.getView().findViewById(R.id.fragment_rehber_stok_lvStoklar);
        // The search must narrow the list to exactly one stock, so item 0 is the wanted one.
        assertEquals(1, stoklar.getCount());
        stoklar.performItemClick(null, 0, 0);
        idle();
        miktarGir(sepet, miktar);
    }

    private static void miktarGir(CariIsSepetActivity sepet, String miktar) {
        // The same detail form opens both for a newly picked stock and for a tapped basket row,
        // which lets sepetKalemleri use this method to edit a quantity.
        Fragment detay = parca(sepet, "fragment_cari_is_sepet_kalem_detay");
        ((EditText) detay.getView().findViewById(R.id.fragment_cari_is_sepet_kalem_detay_txtMiktar)).setText(miktar);
        detay.getView().findViewById(R.id.fragment_cari_is_sepet_kalem_detay_btnKalemKaydet).performClick();
        idle();
    }

    private static RecyclerView.ViewHolder satir(RecyclerView rv, int i) {
        // A RecyclerView lays out no rows until measured. A fixed 1080 x 4000 pass lays out the
        // rows, so findViewHolderForAdapterPosition returns a holder, or null for a position that
        // is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    private static void evet(FragmentActivity a) {
        // Waits until the message box is shown, then presses yes.
        bekle(() -> mesajKutusu(a) != null);
        Fragment kutu = parca(a, "fragment_messagebox");
        kutu.getView().findViewById(R.id.fragment_messagebox_btnEvet).performClick();
        idle();
    }

    private static BasketItem sepetKalemi(int stokId) {
        // Scans the customer's sales-invoice basket and returns the first line for the stock, or
        // null when there is none, which is how deletions are checked.
        for (BasketItem b : new BasketDao().findByType(ReceiptType.SatisFaturasi.getCode(), CARI)) {
            if (b.getStockId() == stokId) return b;
        }
        return null;
    }

    /** Picks the customer on the all-customers tab and taps "Yeni" on its documents (SF, the first type). */
    private static CariIsSepetActivity yeniFis() {
        CariIsCariSecActivity sec = ac(CariIsCariSecActivity.class);
        ((ViewPager) sec.findViewById(R.id.activity_cari_islemleri_viewpager)).setCurrentItem(1);
        ((EditText) sec.findViewById(R.id.fragment_cari_islemleri_root_disi_txtAra)).setText("demir");
        ((ListView) sec.findViewById(R.id.fragment_cari_islemleri_root_disi_lvcariler)).performItemClick(null, 0, 0);
        bekle(() -> shadowOf(sec).peekNextStartedActivity() != null);
        // The started activity is not run by Robolectric, so it is built from the intent it was
        // started with.
        CariIsFisActivity fisler = Robolectric.buildActivity(CariIsFisActivity.class, shadowOf(sec).getNextStartedActivity()).setup().get();
        shadowOf(fisler).clickMenuItem(R.id.menu_activity_cari_is_fis_btnYeni);
        return Robolectric.buildActivity(CariIsSepetActivity.class, shadowOf(fisler).getNextStartedActivity()).setup().get();
    }

    /** Fills the basket with cheese and ayran (with their promotions) and the cooler with serial SD-1001. */
    private CariIsSepetActivity sepetiDoldur() {
        CariIsSepetActivity sepet = yeniFis();
        // Five cheeses earn one yoghurt (5 earn 1), which the basket adds as a promotion line.
        kalemEkle(sepet, "Peynir", "5");
        kalemEkle(sepet, "Dolap", "1");
        Fragment seri = parca(sepet, "fragment_cari_is_sepet_seriformu");
        TextView seriBakiye = satir(seri.getView().findViewById(R.id.fragment_cari_is_sepet_seriformu_rvCikisSeriList), 0)
                .itemView.findViewById(R.id.adapter_cari_is_sepet_seriformu_seri_lblSeriMiktari);
        // The serial form's first exit row must show a one-digit serial balance before saving.
        // Saving takes the first serial, SD-1001, as the assertions in sepetKalemleri show.
        assertTrue(seriBakiye.getText().toString(), seriBakiye.getText().toString().matches("Seri Bakiye: \\d Adet"));
        seri.getView().findViewById(R.id.fragment_cari_is_sepet_seriformu_btnKaydet).performClick();
        idle();
        // Twenty-five ayran at 10 earn 1 earn 2.
        kalemEkle(sepet, "Ayran", "25");
        return sepet;
    }

    /** Saves the basket through the header form and the confirmation; returns the saved header. */
    private FisModel fisKaydet(CariIsSepetActivity sepet) {
        shadowOf(sepet).clickMenuItem(R.id.menu_activity_cari_islemleri_sepet_btnSepetKaydet);
        bekle(() -> parca(sepet, "fragment_cari_is_sepet_fiskaydetformu") != null);
        idle();
        Fragment form = parca(sepet, "fragment_cari_is_sepet_fiskaydetformu");
        String fisNo = ((EditText) form.getView().findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtFisNo)).getText().toString();
        // The form must offer a number from the series; -1 is what FisSeriDao gives for a type
        // with no series.
        assertFalse(fisNo.isEmpty() || fisNo.equals("-1"));
        form.getView().findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_btnKalemKaydet).performClick();
        evet(sepet);
        // The basket screen finishes after a confirmed save.
        bekle(sepet::isFinishing);
        List<FisModel> fisler = new ReceiptHeaderDao().findByType(ReceiptType.SatisFaturasi, CARI);
        // The newest header is the last one listed for the customer, and it must carry the offered
        // number.
        assertEquals(fisNo, fisler.get(fisler.size() - 1).getFisNo());
        return fisler.get(fisler.size() - 1);
    }

    /** A customer picked from today's route and one found on the all-customers tab open the documents. */
    @Test
    public void cariSecimiIkiSekmeden() {
        cevrimiciGiris("plasiyer1", "1234");
        CariIsCariSecActivity sec = ac(CariIsCariSecActivity.class);
        ListView rota = null, tum = null;
        for (Fragment f : sec.getSupportFragmentManager().getFragments()) {
            if (f instanceof InternalAccountListFragment) rota = f.getView().findViewById(R.id.fragment_cari_islemleri_root_ici_lvcariler);
            if (f instanceof ExternalAccountListFragment) tum = f.getView().findViewById(R.id.fragment_cari_islemleri_root_disi_lvcariler);
        }
        // On the route list the pending value carries the customer id: 1 for the first route
        // customer, and 2 for Demir Bakkal later on.
        assertEquals(1, ((Customer) rota.getItemAtPosition(0)).getPending());
        rota.performItemClick(null, 0, 0);
        bekle(() -> shadowOf(sec).peekNextStartedActivity() != null);
        assertEquals(CariIsFisActivity.class.getName(), shadowOf(sec).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppSession.getInstance().getSelected().getPending());

        ((ViewPager) sec.findViewById(R.id.activity_cari_islemleri_viewpager)).setCurrentItem(1);
        ((EditText) sec.findViewById(R.id.fragment_cari_islemleri_root_disi_txtAra)).setText("demir");
        // The tab list is read after the search text is set, so the filter must already leave one
        // customer.
        assertEquals(1, tum.getCount());
        tum.performItemClick(null, 0, 0);
        bekle(() -> shadowOf(sec).peekNextStartedActivity() != null);
        assertEquals(CARI, AppSession.getInstance().getSelected().getPending());
    }

    /** Two lines (one with its promotion, one with a serial), one edited, one deleted, and the totals. */
    @Test
    public void sepetKalemleri() {
        hazirla(ReceiptType.SatisFaturasi);
        CariIsSepetActivity sepet = sepetiDoldur();
        BasketItem peynir = sepetKalemi(PEYNIR), yogurt = sepetKalemi(YOGURT), dolap = sepetKalemi(DOLAP);
        assertEquals(5, peynir.getQuantity(), 0.001);
        assertEquals(LineType.PromKalem.getCode(), yogurt.getStockTypeId());
        assertEquals(peynir.getId(), yogurt.getParentBasketId());
        assertEquals(1, yogurt.getQuantity(), 0.001);
        assertEquals("SD-1001", dolap.getSerials().get(0).getSerialNo());

        RecyclerView rv = sepet.findViewById(R.id.activity_cari_islemleri_detay_siparis_rvKalemler);
        // Cheese, cooler and ayran give three rows, while the basket holds four lines, so the
        // yoghurt promotion has no row of its own.
        assertEquals(3, rv.getAdapter().getItemCount());
        View ayran = satir(rv, 2).itemView;
        assertEquals("Ayran 200 ml (AYR200)", ((TextView) ayran.findViewById(R.id.adapter_cari_is_sepet_kalem_txtStokAdi)).getText().toString());
        assertEquals("25Adet", ((TextView) ayran.findViewById(R.id.adapter_cari_is_sepet_kalem_txtMiktar2)).getText().toString());
        // 10,00 x 25 = 250,00, in Turkish number format.
        assertEquals("10,00₺ x 25Adet = 250,00₺", ((TextView) ayran.findViewById(R.id.adapter_cari_is_sepet_kalem_txtSatirToplam)).getText().toString());
        TableRow kazanilan = (TableRow) ((TableLayout) ayran.findViewById(R.id.adapter_cari_is_sepet_kalem_tlPromosyonlar)).getChildAt(2);
        // 25 ayran at a 10/1 rule earn 25 / 10 = 2 whole units.
        assertEquals("Kazanılan Miktar(10.0/1.0): 2", ((TextView) kazanilan.getChildAt(0)).getText().toString());
        satir(rv, 0).itemView.performClick();
        idle();
        miktarGir(sepet, "10");
        // Raising the cheese to 10 lifts the earned yoghurt to 10 / 5 = 2.
        assertEquals(2, sepetKalemi(YOGURT).getQuantity(), 0.001);
        satir(rv, 1).itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_btnSatirSil).performClick();
        idle();
        assertNull(sepetKalemi(DOLAP));
        // Deleting row 1 (the cooler) leaves two rows.
        assertEquals(2, rv.getAdapter().getItemCount());
        // 10 x 115 TL and 25 x 10 TL, no discounts; VAT 10%.
        assertEquals("1.400,00₺", ((TextView) sepet.findViewById(R.id.activity_cari_is_sepet_txtBrutToplam)).getText().toString());
        assertEquals("1.540,00₺", ((TextView) sepet.findViewById(R.id.activity_cari_is_sepet_txtGenelToplam)).getText().toString());
    }

    /** The saved receipt has its header, lines and serials; the basket is empty and the stock moved. */
    @Test
    public void fisKaydedilir() {
        hazirla(ReceiptType.SatisFaturasi);
        FisModel fis = fisKaydet(sepetiDoldur());
        // Gross total 5 x 115 + 15000 for the cooler + 25 x 10 = 15825; the promotion lines add
        // nothing to it.
        assertEquals(5 * 115 + 15000 + 25 * 10, fis.getBrutToplam(), 0.001);
        assertTrue(new BasketDao().findByType(ReceiptType.SatisFaturasi.getCode(), CARI).isEmpty());
        // Selling 5 cheeses lowers the balance to 35, so 40 were in stock before.
        assertEquals(35, new StockBalanceStore().getBalance(PEYNIR).getAverage(), 0.001);

        CariIsFisGoruntuleActivity goruntule = Robolectric.buildActivity(CariIsFisGoruntuleActivity.class,
                new Intent().putExtra("FisUstBilgiId", fis.getFisUstBilgiId())).setup().get();
        RecyclerView kalemler = goruntule.findViewById(R.id.activity_cari_is_fis_goruntule_rvKalemler);
        // Five lines: the three picked stocks plus the two promotion lines.
        assertEquals(5, kalemler.getAdapter().getItemCount());
        assertTrue(((TextView) goruntule.findViewById(R.id.activity_cari_is_fis_goruntule_lblCari)).getText().toString().startsWith("Demir Bakkaliyesi (C002)"));
        TableLayout seriler = satir(kalemler, 1).itemView.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_tlSeriler);
        assertEquals(2, seriler.getChildCount());
    }

    /** An empty receipt number and an empty basket are refused. */
    @Test
    public void bosFisNoVeBosSepetReddedilir() {
        hazirla(ReceiptType.SatisFaturasi);
        CariIsSepetActivity sepet = ac(CariIsSepetActivity.class);
        shadowOf(sepet).clickMenuItem(R.id.menu_activity_cari_islemleri_sepet_btnSepetKaydet);
        // An empty basket is refused with a toast before the header form opens.
        assertEquals("Sepetinizde ürün yok. Lütfen bir ürün eklemeyip tekrar deneyiniz.", ShadowToast.getTextOfLatestToast());

        kalemEkle(sepet, "Peynir", "5");
        shadowOf(sepet).clickMenuItem(R.id.menu_activity_cari_islemleri_sepet_btnSepetKaydet);
        bekle(() -> parca(sepet, "fragment_cari_is_sepet_fiskaydetformu") != null);
        idle();
        Fragment form = parca(sepet, "fragment_cari_is_sepet_fiskaydetformu");
        EditText fisNo = form.getView().findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_txtFisNo);
        // The number field is enabled first so that the test can clear it.
        fisNo.setEnabled(true);
        fisNo.setText("");
        form.getView().findViewById(R.id.fragment_cari_is_sepet_fiskaydetformu_btnKalemKaydet).performClick();
        assertEquals("Fiş No giriniz.", ShadowToast.getTextOfLatestToast());
        // The refused save stores no header.
        assertTrue(new ReceiptHeaderDao().findByType(ReceiptType.SatisFaturasi, CARI).isEmpty());
    }

    /** A saved receipt is listed; edit takes it back into the basket, cancel takes it off the list. */
    @Test
    public void fisDuzeltVeIptal() {
        hazirla(ReceiptType.SatisFaturasi);
        FisModel ilk = fisKaydet(sepetiDoldur());
        // Two receipts are saved one after the other, each from a basket filled the same way.
        FisModel ikinci = fisKaydet(sepetiDoldur());

        CariIsFisActivity fisler = ac(CariIsFisActivity.class);
        RecyclerView liste = fisler.findViewById(R.id.activity_cari_is_fis_rvKalemler);
        assertEquals(2, liste.getAdapter().getItemCount());

        menuSec(liste, 0, R.id.menu_adapter_depo_is_fis_btnFisDuzenle);
        evet(fisler);
        Intent acilan = shadowOf(fisler).getNextStartedActivity();
        assertEquals(CariIsSepetActivity.class.getName(), acilan.getComponent().getClassName());
        // Edit on row 0 removes the first receipt's header and puts its lines back in the basket.
        // The lines keep that receipt's number and the cooler keeps its serial.
        assertNull(new ReceiptHeaderDao().findById(ilk.getFisUstBilgiId()));
        assertEquals(ilk.getFisNo(), sepetKalemi(PEYNIR).getDocumentNo());
        assertEquals("SD-1001", sepetKalemi(DOLAP).getSerials().get(0).getSerialNo());

        menuSec(liste, 0, R.id.menu_adapter_depo_is_fis_btnFisIptalEt);
        // After the edit, row 0 is the second receipt; cancelling it leaves the list empty.
        evet(fisler);
        assertNull(new ReceiptHeaderDao().findById(ikinci.getFisUstBilgiId()));
        assertEquals(0, liste.getAdapter().getItemCount());
        // Both sales are undone: 30 after two sales, +5 from the edit, +5 from the cancel = 40.
        assertEquals(40, new StockBalanceStore().getBalance(PEYNIR).getAverage(), 0.001);
    }

    private static void menuSec(RecyclerView liste, int i, int menuId) {
        satir(liste, i).itemView.findViewById(R.id.adapter_depo_is_fis_btnMenuAc).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the menu item, in place of a tap on the
        // shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuId));
    }

    /** The risk report shows the stored figures and refreshes them from the server. */
    @Test
    public void riskRaporuVeYenileme() {
        cevrimiciGiris("plasiyer1", "1234");
        // The risk report is for customer 1, whose stored figures are 5.000 and 20.000.
        AppSession.getInstance().setSelected(new CariDao().getById(1));
        CariRiskRaporuActivity rapor = ac(CariRiskRaporuActivity.class);
        TextView teminat = rapor.findViewById(R.id.activity_raporlar_cari_rapor002_lblTeminatRiski);
        TextView limit = rapor.findViewById(R.id.activity_raporlar_cari_rapor002_lblRiskLimiti);
        assertEquals("5.000,00 ₺", teminat.getText().toString());
        assertEquals("20.000,00 ₺", limit.getText().toString());

        // The guarantee label is cleared first, so seeing the value again proves the refresh wrote
        // it back.
        teminat.setText("");
        shadowOf(rapor).clickMenuItem(R.id.menu_activity_raporlar_cari_rapor002_btnCariRiskGuncelle);
        bekle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("5.000,00 ₺", teminat.getText().toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
