package com.soldaza.esobayimobilapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowPopupMenu;

import app.auth.LineType;
import app.auth.NetworkUtils;
import app.auth.ReceiptType;
import app.cart.serial.MessageBoxFragment;
import app.dao.BasketDao;
import app.dao.ReceiptHeaderDao;
import app.dao.ReceiptService;
import app.dao.YaziciKuyruguDao;
import app.data.DocumentRecord;
import app.data.MessageLog;
import app.model.BasketItem;
import app.model.FisModel;
import app.model.TokenRecord;

/** Small steps the warehouse, report and print tests share on top of UygulamaTestTabani. */
final class DepoTestOturumu {

    private DepoTestOturumu() {
    }

    /** The list laid out on a phone-sized screen; the row at the position. */
    static View satir(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Opens the row's popup and picks the item; false when the item is not shown. */
    static boolean menuSec(View satir, int dugme, int menuId) {
        satir.findViewById(dugme).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu.getMenu().findItem(menuId) == null || !menu.getMenu().findItem(menuId).isVisible()) return false;
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuId));
        return true;
    }

    /** Takes the next job off the print queue (null when empty). */
    static String kuyruktanAl() {
        YaziciKuyruguDao kuyruk = new YaziciKuyruguDao();
        TokenRecord is = kuyruk.findNextYaziciKuyrugu();
        if (is == null) return null;
        kuyruk.deactivateYaziciKuyrugu(is.getExpiresIn());
        return is.getRefreshToken();
    }

    /** The next activity the given one started, when it is of the given class. */
    static Intent sonrakiEkran(Activity activity, Class<?> hedef) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(hedef.getName())) {
            return shadowOf(activity).getNextStartedActivity();
        }
        return null;
    }

    /** Presses "Evet" on the message box shown last. */
    static void evet(FragmentActivity ekran) {
        shadowOf(Looper.getMainLooper()).idle();
        MessageBoxFragment kutu = (MessageBoxFragment) ekran.getSupportFragmentManager().findFragmentByTag("fragment_messagebox");
        kutu.getView().findViewById(R.id.fragment_messagebox_btnEvet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a receipt of the type for the customer through the basket: stock id, quantity pairs. */
    static FisModel fisKaydet(ReceiptType tip, int cariId, String fisNo, int... stokMiktar) {
        for (int i = 0; i < stokMiktar.length; i += 2) {
            BasketItem kalem = new BasketItem();
            kalem.setReceiptTypeId(tip.getCode());
            kalem.setCustomerId(cariId);
            kalem.setLineType(LineType.AnaKalem.getCode());
            kalem.setStockId(stokMiktar[i]);
            kalem.setQuantity(stokMiktar[i + 1]);
            new BasketDao().save(kalem);
        }
        DocumentRecord kayit = new DocumentRecord();
        kayit.setVersion(tip.getCode());
        kayit.setRecordNumber(cariId);
        kayit.setCode(fisNo);
        kayit.setDate(NetworkUtils.now());
        MessageLog[] sonuc = new MessageLog[1];
        new ReceiptService().saveReceipt(kayit, log -> sonuc[0] = log);
        assertTrue(sonuc[0].getText(), sonuc[0].hasError());
        return new ReceiptHeaderDao().findByType(tip, cariId).get(0);
    }
}
