/*
 * Hides the soft keyboard when a dialog closes, using the activity's shared InputMethodManager.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class DismissKeyboardListener implements DialogInterface.OnDismissListener {
    public final PhotoViewerActivity activity;
    public final EditText inputField;

    public DismissKeyboardListener(PhotoViewerActivity activity, EditText inputField) {
        this.activity = activity;
        this.inputField = inputField;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The input field's window token tells the manager which window's keyboard to hide, and
        // the flag 0 asks for no special hiding behaviour.
        activity.inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }
}
