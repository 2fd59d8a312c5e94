package app.listeners;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class FolderLookupCall implements Callable {
    public final String folderName;
    public final PhotoUploader manager;

    public FolderLookupCall(PhotoUploader photoUploader, String folderName) {
        this.manager = photoUploader;
        this.folderName = folderName;
    }

    @Override
    public final Object call() throws IOException {
        try {
            // Escape backslashes and quotes so the name stays a literal in the query.
            String escaped = folderName == null ? null : folderName.replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped, so the backslash added for a
            // quote is not doubled again: a'b becomes a\'b.
            String query = "mimeType='application/vnd.google-apps.folder' and trashed=false and name='" + escaped + "'";
            f8.Drive drive = manager.driveService;
            f8.Drive.b_2 files = drive.new b_2();
            f8.Drive.b_2.b_3 request = files.new b_3();
            request.n(query);
            g8.FileList fileList = request.f();
            // Only the first match is used. An empty string means no folder; an IOException fails
            // the lookup task.
            if (fileList.h().size() > 0) {
                return fileList.h().get(0).h();
            }
        } catch (IOException e) {
            sh.Timber.c(e, "checkExistedFolder: ");
            throw e;
        }
        return "";
    }
}
