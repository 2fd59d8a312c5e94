package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class KeyboardHideDismissListener implements DialogInterface.OnClickListener {
    public final PhotoViewerActivity viewer;
    public final EditText input;

    public KeyboardHideDismissListener(PhotoViewerActivity viewer, EditText input) {
        this.viewer = viewer;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.viewer.inputMethodManager.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        dialog.dismiss();
    }
}
