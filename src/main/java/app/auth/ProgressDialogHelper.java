/*
 * Creates a progress dialog fragment and shows it under the tag fragment_progressbar, then sets
 * its title, message, maximum and callback in that order.
 */
package app.auth;

import androidx.fragment.app.FragmentManager;

import app.cart.serial.ProgressDialogFragment;

import app.callback.ProgressCallback;

public class ProgressDialogHelper {
	public static void showProgressDialog(FragmentManager manager, String title, String message, int max, ProgressCallback callback) {

		ProgressDialogFragment pd = new ProgressDialogFragment();
		pd.show(manager, "fragment_progressbar");
		pd.setTitle(title);
		pd.setMessage(message);
		pd.setMax(max);
		pd.setCallback(callback);
	}
}
