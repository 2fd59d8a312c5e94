package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class KeyboardHideOnDismissListener implements DialogInterface.OnDismissListener {
    public final PhotoViewerActivity viewer;
    public final EditText input;

    public KeyboardHideOnDismissListener(PhotoViewerActivity viewer, EditText input) {
        this.viewer = viewer;
        this.input = input;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.viewer.inputMethodManager.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
    }
}
