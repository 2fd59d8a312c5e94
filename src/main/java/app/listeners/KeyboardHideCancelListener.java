package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

/**
 * Hides the soft keyboard when the dialog is cancelled, using the token of the window holding
 * editText. Flag 0 means no extra flags.
 */
public final class KeyboardHideCancelListener implements DialogInterface.OnCancelListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;

    public KeyboardHideCancelListener(PhotoViewerActivity photoViewerActivity, EditText editText2) {
        this.activity = photoViewerActivity;
        this.editText = editText2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PhotoViewerActivity photoViewerActivity = this.activity;
        EditText editText2 = this.editText;
        photoViewerActivity.inputMethodManager.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
    }
}
