/*
 * Editor-action handler for the viewer's text field. On the IME done action or an Enter key-down,
 * it confirms the text through confirmInput, as ConfirmInputClickListener does, and dismisses the
 * dialog. Returning true marks the action as consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;
    public final AlertDialog dialog;

    public SearchEditorActionListener(PhotoViewerActivity activity, EditText editText, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // Reacts only to the IME "done" action or an Enter key press
        if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            // Enter's key-up arrives as a separate event and returns false here, so a single press
            // confirms only once.
            handled = false;
        } else {
            activity.confirmInput(editText);
            dialog.dismiss();
            handled = true;
        }
        return handled;
    }
}
