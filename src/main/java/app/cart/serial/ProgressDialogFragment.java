/*
 * Shows a non-cancelable progress dialog for work that runs inside the callback it is given.
 * onResume calls the callback once and passes the fragment to it; the callback then reports steps
 * through increment or setProgress. Title, message, max and the display flags are kept in fields
 * so they can be set before the views exist, and onStart copies them into the labels.
 */
package app.cart.serial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soldaza.esobayimobilapp.R;

import app.callback.ProgressCallback;

/**
 * A dialog that shows a count of steps and runs the callback from onResume(), passing itself so the
 * callback can report progress.
 */
public class ProgressDialogFragment extends DialogFragment {

    ProgressBar progressBar;
    TextView statusLabel, titleLabel, messageLabel;
    int max = 1, progress = 0;
    ProgressCallback callback;
    boolean percent = false, showMax = true;
    private boolean started = false;
    String title = "", message = "";

    /**
     * With the percent flag the status gets a "%" prefix, and with showMax it gets "/max"
     * appended. Progress 3 and max 10 with the default flags gives "3/10"; with percent on and
     * showMax off it gives "%3".
     */
    private void updateStatus() {
        String status = "";
        if (percent) {
            status += "" + "%";
        }
        status += String.valueOf(progress);
        if (showMax) {
            status += "/" + String.valueOf(max);
        }
        // Null before onCreateView; onStart calls this again once the label exists.
        if (statusLabel != null) {
            statusLabel.setText(status);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setTitle(title);
        setMessage(message);
        updateStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void increment(String message) {

        // The bar's maximum is applied only on the first step, so setMax must come before any
        // progress is reported. A later setMax changes the status text but not the bar.
        if (progress == 0) {
            progressBar.setMax(max);
        }

        progress++;
        setMessage(message);
        progressBar.setProgress((int) Math.ceil(progress));
        updateStatus();
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleLabel != null) {
            titleLabel.setText(title);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageLabel != null)
            messageLabel.setText(message);
    }

    public void setShowMax(boolean showMax) {
        this.showMax = showMax;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public void setProgress(int progress) {
        // Same first-step rule as increment. A progress that was set back to zero applies max
        // again on the next call.
        if (this.progress == 0) {
            progressBar.setMax(max);
        }
        this.progress = progress;
        progressBar.setProgress((int) Math.ceil(progress));
        updateStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_progressbar, null);
        this.progressBar = rootView.findViewById(R.id.fragment_progressbar_pb1);
        this.statusLabel = rootView.findViewById(R.id.fragment_progressbar_tvDurum);
        this.titleLabel = rootView.findViewById(R.id.fragment_progressbar_tvBaslik);
        this.messageLabel = rootView.findViewById(R.id.fragment_progressbar_tvMesaj);
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stops the callback from running a second time when the dialog resumes after a
        // pause.
        if (started) {
            return;
        }
        started = true;

        // Runs the caller's work; any failure closes the dialog
        try {
            // The callback runs on the main thread inside onResume. A callback that was never set
            // throws NullPointerException here, which is caught and closes the dialog like any
            // other failure.
            this.callback.run(this);
        } catch (Exception e) {
            e.printStackTrace();
            this.dismiss();
        }
    }
}
