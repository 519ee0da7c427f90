/*
 * Static helpers that open a MessageBoxFragment with a message type, text and optional listeners.
 * Every public method funnels into showMessageBox and passes a null title. The wrappers differ
 * only in the MessageType they pass and in which listener, if any, they attach.
 */
package app.data;

import androidx.fragment.app.FragmentManager;

import app.auth.MessageType;
import app.cart.serial.MessageBoxFragment;

public class MessageBox{

    /**
     * Either listener may be null; each wrapper supplies at most one of them.
     */
    private static void showMessageBox(FragmentManager fm, MessageType type, String msg, String title, int direction, SelectionListener acceptListener, ResultListener confirmListener){
        MessageBoxFragment fragment = new MessageBoxFragment();
        // The fragment is shown under the tag "fragment_messagebox" before its content and
        // listeners are set on it.
        fragment.show(fm, "fragment_messagebox");
        fragment.show(type, msg, title);
        fragment.setOkListener(acceptListener);
        fragment.setConfirmListener(confirmListener);
        fragment.setTextAlignment(direction);
    }

    /**
     * Attaches only the confirm listener, so the result arrives through ResultListener.onAccept or
     * onReject.
     */
    public static void confirm(FragmentManager fm, String msg, ResultListener confirmListener){
        showMessageBox(fm, MessageType.Confirm, msg, null, defaultTimeout, null, confirmListener);
    }

    public static void showError(FragmentManager fm, String msg){
        showMessageBox(fm, MessageType.Error, msg, null, defaultTimeout, null, null);
    }

    /**
     * The only wrapper that attaches a SelectionListener for the accept action.
     */
    public static void showErrorWithListener(FragmentManager fm, String msg, SelectionListener acceptListener){
        showMessageBox(fm, MessageType.Error, msg, null, defaultTimeout, acceptListener, null);
    }

    public static void showWarning(FragmentManager fm, String msg){
        showMessageBox(fm, MessageType.Warning, msg, null, defaultTimeout, null, null);
    }

    public static void showInfo(FragmentManager fm, String msg){
        showMessageBox(fm, MessageType.Info, msg, null, defaultTimeout, null, null);
    }

    /**
     * Static and not final; every wrapper except showSuccessWithTimeout passes it as the integer
     * argument.
     */
    private static int defaultTimeout = 4;

    public static void showSuccess(FragmentManager fm, String msg){
        showMessageBox(fm, MessageType.Success, msg, null, defaultTimeout, null, null);
    }

    /**
     * Passes the caller's integer in place of defaultTimeout; the rest matches showSuccess.
     */
    public static void showSuccessWithTimeout(FragmentManager fm, String msg, int direction){
        showMessageBox(fm, MessageType.Success, msg, null, direction, null, null);
    }
}
