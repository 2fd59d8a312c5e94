/*
 * Callable that uploads one local file to Drive through the uploader's DriveService and returns
 * the new file's id. It builds metadata with the name and an optional parent folder, wraps the
 * file as JPEG content, and asks for only the id field in the reply. The network call blocks
 * inside call, so it runs on PhotoUploader's executor, and an IOException comes out through the
 * task that upload returns.
 */
package app.listeners;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

import drive.DriveService;
import drivemodel.DriveFileMetadata;
import drivemodel.DrivePermission;
import http.FileContent;

public final class DriveUploadTask implements Callable {
    public final PhotoUploader uploader;
    public final String fileName;
    public final String parentFolderId;
    public final String filePath;

    public DriveUploadTask(PhotoUploader uploader, String fileName, String parentFolderId, String filePath) {
        this.uploader = uploader;
        this.fileName = fileName;
        this.parentFolderId = parentFolderId;
        this.filePath = filePath;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        DrivePermission permission = new DrivePermission();
        permission.setType("anyone");
        permission.setRole("reader");
        DriveFileMetadata metadata = new DriveFileMetadata();
        metadata.setName(fileName);
        // A null or empty folder id leaves parents unset, so the file goes into the account's root
        // folder.
        if (parentFolderId != null && !parentFolderId.isEmpty()) {
            metadata.setParents(Collections.singletonList(parentFolderId));
        }
        File file = new File(filePath);
        // The MIME type is always image/jpeg, whatever the file actually contains.
        FileContent content = new FileContent("image/jpeg", file);
        DriveService driveService = uploader.driveService;
        // Files and Create are inner classes, so each needs its enclosing instance through the
        // qualified new syntax.
        DriveService.Files files = driveService.new Files();
        DriveService.Files.Create create = files.new Create(metadata, content);
        // Only the id is requested in the response, and getId below reads that one field.
        create.setFields("id");
        // Returns the id of the uploaded file
        return create.execute().getId();
    }
}
