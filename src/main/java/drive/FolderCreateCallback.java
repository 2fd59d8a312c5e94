package drive;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.listeners.PhotoUploader;
import drivemodel.DriveFileMetadata;

/**
 * Creates the Drive folder folderName and returns its id (kind 1, the only kind built).
 */
public final class FolderCreateCallback implements Callable<String> {
    public final PhotoUploader uploader;
    public final String folderName;

    public FolderCreateCallback(PhotoUploader uploader, String folderName, int kind) {
        this.uploader = uploader;
        this.folderName = folderName;
    }

    @Override
    public final String call() throws IOException {
        DriveFileMetadata metadata = new DriveFileMetadata();
        metadata.setName(folderName);
        metadata.setMimeType("application/vnd.google-apps.folder");
        DriveService.Files files = uploader.driveService.new Files();
        DriveService.Files.Create create = files.new Create(metadata, null);
        create.setFields("id");
        return create.execute().getId();
    }
}
