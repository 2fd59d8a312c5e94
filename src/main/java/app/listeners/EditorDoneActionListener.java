package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

/**
 * Stores the typed text on the viewer, toggles the keyboard, applies the text, then closes the
 * dialog.
 */
public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;
    public final AlertDialog dialog;

    public EditorDoneActionListener(PhotoViewerActivity activity, EditText editText, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Reacts only to the IME "done" action or an Enter key press; other IME actions come
        // with no key event.
        if (actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Stored on the activity first, since applyEnteredText takes no argument.
            activity.enteredText = editText.getText().toString();
            // A toggle, not a hide: SHOW_FORCED is used only when the keyboard is hidden.
            activity.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            activity.applyEnteredText();
            dialog.dismiss();
            handled = true;
        }
        return handled;
    }
}
