/*
 * Moves Drive uploads off the calling thread. upload builds a DriveUploadTask and hands it, with a
 * single-thread executor, to AsyncTasks.call, so tasks run on that executor one at a time in
 * order. The returned Task carries the uploaded file's id.
 */
package app.listeners;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import drive.DriveService;
import tasks.AsyncTasks;
import tasks.Task;

public class PhotoUploader {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final DriveService driveService;

    public PhotoUploader(DriveService driveService) {
        this.driveService = driveService;
    }

    /**
     * The argument order differs: the task's constructor takes the folder id before the file path.
     */
    public Task<String> upload(String fileName, String filePath, String parentFolderId) {
        return AsyncTasks.call(this.executor, new DriveUploadTask(this, fileName, parentFolderId, filePath));
    }
}
