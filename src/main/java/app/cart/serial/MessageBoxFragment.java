/*
 * Shows a modal message box whose title, colors, icon and buttons depend on a MessageType.
 * show(...) stores the type, text and title; onCreateView inflates the layout and binds the views;
 * onViewCreated then styles them and wires the buttons. The content has to be stored before the
 * view is created, because onViewCreated reads those fields only once. Success, Error, Info and
 * Warning show a single OK button handled by okListener, and Confirm shows a yes/no pair handled
 * by confirmListener. Text alignment is kept in a field so it can be set at any time, and onResume
 * widens the window to the screen width.
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.auth.NetworkUtils;
import app.auth.MessageType;
import app.data.ResultListener;
import app.data.SelectionListener;

import com.soldaza.esobayimobilapp.R;

public class MessageBoxFragment extends DialogFragment {

    /**
     * Message and title start empty, so a dialog shown without show(...) has a blank message and
     * keeps the type's default title.
     */
    String message = "";
    String title = "";
    Button okButton, yesButton, noButton;
    TextView titleLabel, messageLabel;
    ImageView iconView;
    LinearLayout titleLayout, buttonLayout;
    SelectionListener okListener;
    ResultListener confirmListener;
    MessageType messageType;
    /**
     * Centered unless setTextAlignment is called; onStart applies whatever value is stored here.
     */
    int textAlignment = View.TEXT_ALIGNMENT_CENTER;

    private void setup(MessageType messageType, String message, String title) {
        this.messageType = messageType;
        if (!NetworkUtils.isNullOrEmpty(message)) {
            // Each HTML line break tag becomes a newline, because the label is a plain TextView.
            // Other tags, and variants such as "<br>" or "<br />", are left as they are. Example:
            // "Saved<br/>Sent" shows on two lines.
            this.message = message.replaceAll("<br/>", "\n");
        } else {
            this.message = "";
        }
        // The title is stored as given, null included. onViewCreated keeps the type's default
        // title when NetworkUtils.isNullOrEmpty reports this value.
        this.title = title;
    }

    @Override
    public void onStart() {
        super.onStart();
        // messageLabel exists by now, so a value stored before the view was created still takes
        // effect here.
        setTextAlignment(textAlignment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageLabel.setText(this.message);

        // One branch at most styles the dialog. If messageType is null or a type not listed here,
        // no branch runs and the layout's own defaults stay visible. The OK listener below is
        // still attached in that case, because the type is not Confirm.
        if (messageType == MessageType.Success) {
            okButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            titleLabel.setText("Başarılı :)");
            titleLayout.setBackgroundResource(R.color.colorMessageBoxSuccessBackground);
            buttonLayout.setBackgroundResource(R.color.colorMessageBoxSuccessModalBackground);
            buttonLayout.setGravity(Gravity.CENTER);
            iconView.setBackgroundResource(R.drawable.ic_success);
            okButton.setBackgroundResource(R.drawable.button_messagebox_success_background);
            okButton.setTextColor(getResources().getColor(R.color.colorMessageBoxSuccessBackground));
        } else if (messageType == MessageType.Error) {
            okButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            titleLabel.setText("Başarısız işlem :(");
            titleLayout.setBackgroundResource(R.color.colorMessageBoxErrorBackground);
            buttonLayout.setBackgroundResource(R.color.colorMessageBoxErrorModalBackground);
            buttonLayout.setGravity(Gravity.CENTER);
            iconView.setBackgroundResource(R.drawable.ic_error);
            okButton.setBackgroundResource(R.drawable.button_messagebox_error_background);
            okButton.setTextColor(getResources().getColor(R.color.colorMessageBoxErrorBackground));
        } else if (messageType == MessageType.Info) {
            okButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            titleLabel.setText("Bilgi");
            titleLayout.setBackgroundResource(R.color.colorMessageBoxInfoBackground);
            buttonLayout.setBackgroundResource(R.color.colorMessageBoxInfoModalBackground);
            buttonLayout.setGravity(Gravity.CENTER);
            iconView.setBackgroundResource(R.drawable.ic_info);
            okButton.setBackgroundResource(R.drawable.button_messagebox_info_background);
            okButton.setTextColor(getResources().getColor(R.color.colorMessageBoxInfoBackground));
        } else if (messageType == MessageType.Warning) {
            okButton.setVisibility(View.VISIBLE);
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            titleLabel.setText("Uyarı");
            titleLayout.setBackgroundResource(R.color.colorMessageBoxWarningBackground);
            buttonLayout.setBackgroundResource(R.color.colorMessageBoxWarningModalBackground);
            buttonLayout.setGravity(Gravity.CENTER);
            iconView.setBackgroundResource(R.drawable.ic_warning);
            okButton.setBackgroundResource(R.drawable.button_messagebox_warning_background);
            okButton.setTextColor(getResources().getColor(R.color.colorMessageBoxWarningBackground));
        } else if (messageType == MessageType.Confirm) {

            // Confirm is the only type that hides OK and shows the yes/no pair. The pair is
            // aligned to the right instead of centered.
            okButton.setVisibility(View.GONE);
            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.VISIBLE);
            titleLabel.setText("Onaylıyor musunuz?");
            titleLayout.setBackgroundResource(R.color.colorMessageBoxConfirmBackground);
            buttonLayout.setBackgroundResource(R.color.colorMessageBoxConfirmModalBackground);
            buttonLayout.setGravity(Gravity.RIGHT);
            iconView.setBackgroundResource(R.drawable.ic_confirm);
            yesButton.setBackgroundResource(R.drawable.button_messagebox_confirm_background);
            yesButton.setTextColor(getResources().getColor(R.color.colorMessageBoxConfirmBackground));
            noButton.setBackgroundResource(R.drawable.button_messagebox_confirm_background);
            noButton.setTextColor(getResources().getColor(R.color.colorMessageBoxConfirmBackground));
        }

        // A caller-supplied title replaces the default one of the message type
        if (!NetworkUtils.isNullOrEmpty(this.title)) {
            titleLabel.setText(title);
        }

        // Listeners are attached only to the buttons visible for this type. With no listener set,
        // a click just calls dismiss().
        if (this.messageType != MessageType.Confirm) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives this fragment and decides whether to dismiss it;
                    // nothing here closes the dialog once a listener is set.
                    if (okListener != null)
                        okListener.onSelected(MessageBoxFragment.this);
                    else
                        MessageBoxFragment.this.dismiss();
                }
            });
        } else {

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with OK, a set confirm listener takes over the click entirely, including
                    // dismissing the dialog.
                    if (confirmListener != null)
                        confirmListener.onReject(MessageBoxFragment.this);
                    else
                        MessageBoxFragment.this.dismiss();
                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmListener != null)
                        confirmListener.onAccept(MessageBoxFragment.this);
                    else
                        MessageBoxFragment.this.dismiss();
                }
            });
        }

    }

    /**
     * Only stores the content and does not display anything. It must run before onViewCreated,
     * since the fields are read there once; the dialog itself is opened with
     * DialogFragment.show(FragmentManager, String).
     */
    public void show(MessageType messageType, String message, String title) {
        setup(messageType, message, title);
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown. It only matters
     * for the Confirm type.
     */
    public void setConfirmListener(ResultListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Read at click time. It is used for every type except Confirm.
     */
    public void setOkListener(SelectionListener okListener) {
        this.okListener = okListener;
    }

    /**
     * This can be called before the view exists: the value is kept in textAlignment and applied
     * again in onStart().
     */
    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
        if (messageLabel != null) {
            messageLabel.setTextAlignment(textAlignment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes of the layout's root are dropped, which is
        // why onResume() sets the window size itself.
        View rootView = inflater.inflate(R.layout.fragment_messagebox, null);
        this.okButton = rootView.findViewById(R.id.fragment_messagebox_btnTamam);
        this.yesButton = rootView.findViewById(R.id.fragment_messagebox_btnEvet);
        this.noButton = rootView.findViewById(R.id.fragment_messagebox_btnHayir);
        this.titleLabel = rootView.findViewById(R.id.fragment_messagebox_lblBaslik);
        this.messageLabel = rootView.findViewById(R.id.fragment_messagebox_lblIcerik);
        this.titleLayout = rootView.findViewById(R.id.fragment_messagebox_lyBaslik);
        this.buttonLayout = rootView.findViewById(R.id.fragment_messagebox_lyButonGrup);
        this.iconView = rootView.findViewById(R.id.fragment_messagebox_imgBaslik);
        // Back presses and taps outside do not close the dialog. It goes away only through a
        // button, or through whatever the listener does.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretch the dialog to the full screen width
        WindowManager.LayoutParams lp = requireDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Runs on every resume, so the size is reapplied when the dialog returns to the
        // foreground. requireDialog throws if the fragment has no dialog.
        requireDialog().getWindow().setAttributes(lp);
    }
}
