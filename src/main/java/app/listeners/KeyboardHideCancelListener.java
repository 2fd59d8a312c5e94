/*
 * When the dialog is cancelled, this hides the soft keyboard through the activity's input method
 * manager, using the window token of the given edit text. Button clicks that only dismiss the
 * dialog do not reach this handler.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class KeyboardHideCancelListener implements DialogInterface.OnCancelListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;

    public KeyboardHideCancelListener(PhotoViewerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
