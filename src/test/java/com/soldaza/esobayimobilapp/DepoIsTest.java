package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.dao.BasketDao;
import app.dao.BasketSerialDao;
import app.dao.ReceiptHeaderDao;
import app.model.BasketItem;
import app.model.Product;

/** J15/J16: warehouse documents, the customer picker, the vehicle stock and its unloading. */
@RunWith(RobolectricTestRunner.class)
public class DepoIsTest extends UygulamaTestTabani {

    @Before
    public void giris() {
        cevrimiciGiris("plasiyer1", "1234");
    }

    @Test
    public void depoBelgesiYapilirListelenirIptalEdilir() {
        DepoTestOturumu.fisKaydet(ReceiptType.DepoAracYukleme, 0, "AY0000000001", 1, 5);

        DepoIsActivity ekran = Robolectric.buildActivity(DepoIsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ekran.fisListAdapter.getItemCount());
        android.view.View satir = ekran.fisRecyclerView.getChildAt(0);
        assertEquals("AY0000000001", ((TextView) satir.findViewById(R.id.adapter_depo_is_fis_lblFisNo)).getText().toString());

        satir.findViewById(R.id.adapter_depo_is_fis_btnMenuAc).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisIptalEt));
        DepoTestOturumu.evet(ekran);

        assertEquals(0, ekran.fisListAdapter.getItemCount());
        assertEquals("Belge başarıyla iptal edilmiştir.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new ReceiptHeaderDao().findByType(ReceiptType.DepoAracYukleme, 0).size());
    }

    @Test
    public void cariRehberiAramaVeSecimSepeteGider() {
        RehberCariActivity ekran = Robolectric.buildActivity(RehberCariActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView arama = (SearchView) ekran.toolbar.getMenu().getItem(0).getActionView();
        arama.setQuery("Demir", false);
        ListView liste = ekran.listView;
        assertEquals(1, liste.getAdapter().getCount());

        shadowOf(liste).performItemClick(0);
        assertEquals(2, AppSession.getInstance().getSelected().getPending());
        assertNotNull(DepoTestOturumu.sonrakiEkran(ekran, CariIsSepetActivity.class));
    }

    @Test
    public void aracStoguGrupVeAramaIleListelenir() {
        DepoIsDepoActivity ekran = Robolectric.buildActivity(DepoIsDepoActivity.class).setup().get();
        ekran.stockGroupSpinner.setSelection(ekran.spinnerAdapter.getPosition("SUT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ekran.stockAdapter.getItemCount());

        ekran.searchView.setQuery("Süt", true);
        shadowOf(Looper.getMainLooper()).idle();
        List<Product> stoklar = ekran.stockAdapter.getItems();
        assertEquals(1, stoklar.size());
        assertEquals("Süt 1 L", stoklar.get(0).getName());
        assertEquals("Deponuzda 1 farklı ürün bulunmaktadır.", ekran.toolbar.getSubtitle().toString());
        TextView bakiye = ekran.stockCardList.getChildAt(0).findViewById(R.id.adapter_stok_karti_txtBakiye);
        assertEquals("Bakiye: " + NetworkUtils.formatMoney(150), bakiye.getText().toString());
    }

    @Test
    public void aracBosaltmaBakiyeVeSerilerleSepeteGider() {
        AppSession.getInstance().getProfile().setSubeSeriliMi(true);
        DepoIsDepoActivity ekran = Robolectric.buildActivity(DepoIsDepoActivity.class).setup().get();
        ekran.stockGroupSpinner.setSelection(ekran.spinnerAdapter.getPosition("EKIPMAN"));
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(ekran).clickMenuItem(R.id.menu_activity_depo_is_depo_btnAraciBosalt);
        DepoTestOturumu.evet(ekran);

        List<BasketItem> sepet = new BasketDao().findByType(ReceiptType.DepoAracBosaltma.getCode(), 0);
        assertEquals(1, sepet.size());
        assertEquals(5, sepet.get(0).getStockId());
        assertEquals(2.0, sepet.get(0).getQuantity(), 0.001);
        assertEquals(2, new BasketSerialDao().findByBasketId(sepet.get(0).getId()).size());
        assertNotNull(DepoTestOturumu.sonrakiEkran(ekran, CariIsSepetActivity.class));
    }
}
