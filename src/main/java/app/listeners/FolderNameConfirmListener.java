package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ru.velbetor.photowithgeotag.PhotoViewerActivity;

public final class FolderNameConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoViewerActivity viewer;
    public final EditText folderInput;

    public FolderNameConfirmListener(PhotoViewerActivity viewer, EditText folderInput) {
        this.viewer = viewer;
        this.folderInput = folderInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        viewer.folderName = folderInput.getText().toString();
        viewer.inputMethodManager.hideSoftInputFromWindow(folderInput.getWindowToken(), 0);
        viewer.preferences.edit().putString("folder_pref", viewer.folderName).apply();

        viewer.reloadFolder();
    }
}
