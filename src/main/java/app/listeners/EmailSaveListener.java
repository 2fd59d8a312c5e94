/*
 * Validates the address typed into the email dialog. Only when it passes does it turn on sending
 * to email, store the address and close the dialog. Otherwise it shows an error and leaves the
 * dialog open.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class EmailSaveListener implements View.OnClickListener {
    public final PhotoViewerActivity activity;
    public final EditText emailInput;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TextInputLayout inputLayout;

    public EmailSaveListener(PhotoViewerActivity activity, EditText emailInput, androidx.appcompat.app.AlertDialog dialog, TextInputLayout inputLayout) {
        this.activity = activity;
        this.emailInput = emailInput;
        this.dialog = dialog;
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onClick(View button) {
        String email = emailInput.getText().toString();
        // isEmpty short-circuits before the pattern check. matches() must cover the whole text, so
        // spaces around an otherwise valid address make it fail.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputLayout.setError("Некорректный email адрес");
        } else {
            // Both values go into one editor and one apply(), so they are committed together and
            // written to disk asynchronously.
            activity.preferences.edit()
                    .putBoolean("send_to_email_pref", true)
                    .putString("email_pref", email)
                    .apply();
            dialog.dismiss();
        }
    }
}
