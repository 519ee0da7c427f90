/*
 * Two-outcome callback for a message box; each method receives the fragment that raised it.
 */
package app.data;

import app.cart.serial.MessageBoxFragment;

public interface ResultListener{

    void onAccept(MessageBoxFragment dialogFragment);

    void onReject(MessageBoxFragment dialogFragment);
}
