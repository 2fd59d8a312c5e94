/*
 * Dialog button handler that gives the bound EditText to the viewer activity's confirmInput.
 * SearchEditorActionListener makes the same call, so a button press and an IME done action confirm
 * the input the same way.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class ConfirmInputClickListener implements DialogInterface.OnClickListener {
    public final PhotoViewerActivity activity;
    public final EditText editText;

    public ConfirmInputClickListener(PhotoViewerActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.confirmInput(this.editText);
    }
}
