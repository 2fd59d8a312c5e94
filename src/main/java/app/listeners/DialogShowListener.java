/*
 * Attaches the button handlers of a dialog once it is shown, because getButton on an AlertDialog
 * returns null until the dialog has been shown. The positive button gets a DateConfirmListener
 * built from the input views and the checkbox. The negative button gets a
 * SaveDialogOptionClickListener that reveals the date field filled with dateTimeText and then
 * hides itself. All views are captured at construction and shared by both listeners.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.velbetor.photowithgeotag.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final TextInputEditText editText;
    public final CheckBox checkBox;
    public final TextInputLayout inputLayout;
    public final ImageButton imageButton;
    /**
     * Preset text written into editText when the negative button is pressed. It is passed on
     * unchanged to SaveDialogOptionClickListener.
     */
    public final String dateTimeText;

    public DialogShowListener(MainActivity activity, AlertDialog dialog, TextInputEditText editText, CheckBox checkBox, TextInputLayout inputLayout, ImageButton imageButton, String dateTimeText) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
        this.checkBox = checkBox;
        this.inputLayout = inputLayout;
        this.imageButton = imageButton;
        this.dateTimeText = dateTimeText;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // A View listener replaces the dialog's own, so this click does not close the dialog by
        // itself.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DateConfirmListener(this.activity, this.editText, this.checkBox, this.dialog, this.inputLayout));
        // The button is passed along so its listener can hide and disable it.
        Button button = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setOnClickListener(new SaveDialogOptionClickListener(this.inputLayout, this.dialog, this.imageButton, this.editText, this.dateTimeText, this.checkBox, button));
    }
}
