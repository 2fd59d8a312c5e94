/*
 * Builds the subscription prompt as a cancelable AlertDialog around the sub_dialog layout. Its
 * arguments pick a photo variant or a general one, and settings flags decide which offer buttons
 * appear. The price from settings goes into the body text. Clicks are handled by the listener
 * classes, which call back into the host through DialogCallbacks.
 */
package ui.subscription;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.listeners.ScaleTypeToggleListener;
import app.listeners.ViewActionListener;
import config.AppSettings;
import ru.velbetor.photowithgeotag.R;

import java.util.Locale;

public class SubscriptionDialog extends DialogFragment {

    public static final int defaultCode = 0;

    /**
     * Host-side callbacks; the listeners reach them by casting l0(), so that object must implement
     * this interface or the cast throws ClassCastException.
     */
    public interface DialogCallbacks {
        void onDismiss();
        void onChoice(int code);
        void onConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int code;
        boolean forPhoto;
        // Without arguments it falls back to the same defaults used for missing keys: the general
        // variant and code 1.
        Bundle args = t;
        if (args != null) {
            forPhoto = args.getBoolean("for_photo", false);
            code = args.getInt("photo_code", 1);
        } else {
            code = 1;
            forPhoto = false;
        }

        AppSettings settings = AppSettings.getInstance();
        View layout = getLayoutInflater().inflate(R.layout.sub_dialog, null);
        TextView subSupport = layout.findViewById(R.id.subSupport);
        Button subGBtn = layout.findViewById(R.id.subGBtn);
        if (settings.getBoolean("enable_g_btn")) {
            subGBtn.setVisibility(View.VISIBLE);
        } else {
            subGBtn.setVisibility(View.GONE);
        }
        subGBtn.setOnClickListener(new ViewActionListener(this, 1));

        Button subWBtn = layout.findViewById(R.id.subWBtn);
        // The enable_w_btn flag also controls subSupport, so the support text is shown only when
        // the W button is shown.
        if (settings.getBoolean("enable_w_btn")) {
            subWBtn.setVisibility(View.VISIBLE);
            subSupport.setVisibility(View.VISIBLE);
        } else {
            subWBtn.setVisibility(View.GONE);
            subSupport.setVisibility(View.GONE);
        }
        subWBtn.setOnClickListener(new ConfirmClickListener(this));
        Button subCancel = layout.findViewById(R.id.subCancel);
        // notify is forPhoto, so the code (from photo_code, default 1) reaches onChoice only in
        // the photo variant.
        subCancel.setOnClickListener(new ChoiceClickListener(this, forPhoto, code));
        ImageButton subClose = layout.findViewById(R.id.subClose);
        subClose.setOnClickListener(new ScaleTypeToggleListener(this, 1));
        TextView body = layout.findViewById(R.id.subBody);
        // The photo text is a settings format string filled through String.format in the default
        // locale. The general text comes from a string resource, with the price as its format
        // argument.
        if (forPhoto) {
            body.setText(String.format(Locale.getDefault(),
                    settings.getString("subscription_message2"),
                    settings.getString("g_sub_price")));
        } else {
            body.setText(l0().getString(R.string.subscription_message,
                    settings.getString("g_sub_price")));
        }
        final FragmentActivity activity = l0();
        // Passing 0 resolves the alert dialog theme from the activity's theme. Resolving that full
        // resource id again returns it as is, so the themed context and the dialog share one
        // style.
        final int style = AlertDialog.resolveDialogTheme(activity, 0);
        final ContextThemeWrapper themedContext =
                new ContextThemeWrapper(activity, AlertDialog.resolveDialogTheme(activity, style));
        final AlertController.AlertParams params = new AlertController.AlertParams(themedContext);
        params.s = layout;
        final AlertDialog dialog = new AlertDialog(themedContext, style);
        params.a(dialog.q);
        // Back press or a touch outside cancels the dialog; a key listener from params is set only
        // when it is non-null.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(params.m);
        dialog.setOnDismissListener(params.n);
        final DialogInterface.OnKeyListener onKeyListener = params.o;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
        return dialog;
    }
}
