/*
 * Cancel handler that hides the soft keyboard belonging to the bound EditText when the dialog is
 * cancelled, for example by the back key or a cancel call. The dialog is already closing, so this
 * only deals with the keyboard.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class HideKeyboardOnCancelListener implements DialogInterface.OnCancelListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;

    public HideKeyboardOnCancelListener(PhotoViewerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
