/*
 * Single-outcome callback that receives the message box fragment when it is selected.
 */
package app.data;

import app.cart.serial.MessageBoxFragment;

public interface SelectionListener{

    void onSelected(MessageBoxFragment dialogFragment);
}
