/*
 * Attaches email validation to an email dialog once it is shown. It sets an EmailSaveListener as
 * the click listener on the view in the dialog controller's o field. The listener gets the same
 * activity, field, dialog and layout, so clicks there go through the validation in
 * EmailSaveListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import com.google.android.material.textfield.TextInputLayout;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class EmailDialogShowListener implements DialogInterface.OnShowListener {
    public final PhotoViewerActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText emailInput;
    public final TextInputLayout inputLayout;

    public EmailDialogShowListener(PhotoViewerActivity activity, androidx.appcompat.app.AlertDialog dialog, EditText emailInput, TextInputLayout inputLayout) {
        this.activity = activity;
        this.dialog = dialog;
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Running in onShow means the dialog has already been created, so the controller's views
        // are in place when the listener is set.
        AlertController controller = dialog.q;
        controller.o.setOnClickListener(new EmailSaveListener(activity, emailInput, dialog, inputLayout));
    }
}
