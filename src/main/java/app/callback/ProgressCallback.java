package app.callback;

import app.cart.serial.ProgressDialogFragment;

/**
 * The work a ProgressDialogFragment runs once it is shown; the dialog is handed in to report progress.
 */
public interface ProgressCallback {
    void run(ProgressDialogFragment dialog);
}
