/*
 * Dialog button handler that first hides the soft keyboard opened for the bound EditText and then
 * dismisses the dialog. The EditText's window token tells the input method which window's keyboard
 * to close.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class HideKeyboardAndDismissListener implements DialogInterface.OnClickListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;

    public HideKeyboardAndDismissListener(PhotoViewerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        dialogInterface.dismiss();
    }
}
