/*
 * Callable that builds a g8.Permission from "anyone" and "reader" and creates a request for fileId
 * with it through the uploader's driveService. It passes "id" to m() and then calls f(). The empty
 * string it returns carries no result, and an IOException propagates to whoever runs the call.
 */
package app.listeners;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SharePermissionCall implements Callable {
    public final String fileId;
    public final PhotoUploader manager;

    public SharePermissionCall(PhotoUploader photoUploader, String fileId) {
        this.manager = photoUploader;
        this.fileId = fileId;
    }

    @Override
    public final Object call() throws IOException {
        // Make the file readable by anyone who has the link.
        g8.Permission drivePermission = new g8.Permission();
        drivePermission.k("anyone");
        drivePermission.j("reader");
        f8.Drive drive = this.manager.driveService;
        f8.Drive.c_2 permissions = drive.new c_2();
        f8.Drive.c_2.a_3 request = permissions.new a_3(this.fileId, drivePermission);
        request.m("id");
        request.f();
        return "";
    }
}
