package com.soldaza.esobayimobilapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.cart.serial.MessageBoxFragment;

/** Small steps the warehouse, report and print tests share on top of UygulamaTestTabani. */
final class DepoTestOturumu {

    private DepoTestOturumu() {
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
}
