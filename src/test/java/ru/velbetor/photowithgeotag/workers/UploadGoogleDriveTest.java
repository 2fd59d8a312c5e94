package ru.velbetor.photowithgeotag.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import localserver.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class UploadGoogleDriveTest {
    private final DriveServer drive = new DriveServer();

    @Before
    public void startServer() throws Exception {
        drive.start();
        System.setProperty("photo.drive.url", drive.url());
    }

    @After
    public void stopServer() {
        GoogleSignIn.setTestAccount(null);
        drive.stop();
    }

    private ListenableWorker.Result send(String fileName) throws Exception {
        return UploadWork.run(new UploadToGoogleDriveWorker(UploadWork.context(),
                new WorkerParameters(UploadWork.input(fileName, "Техосмотр").build())));
    }

    @Test
    public void folderIsCreatedOnceAndPhotosGoIntoIt() throws Exception {
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("owner@gmail.com"));
        // The first run creates the folder, the second finds it.
        assertTrue(send("А123ВС 1.jpg") instanceof ListenableWorker.Result.Success);
        assertTrue(send("А123ВС 2.jpg") instanceof ListenableWorker.Result.Success);

        List<DriveServer.DriveFile> files = drive.files();
        assertEquals(3, files.size());
        DriveServer.DriveFile folder = files.get(0);
        assertEquals("Техосмотр", folder.name);
        assertEquals("application/vnd.google-apps.folder", folder.mimeType);
        assertEquals("А123ВС 1.jpg", files.get(1).name);
        assertEquals("А123ВС 2.jpg", files.get(2).name);
        for (DriveServer.DriveFile photo : files.subList(1, 3)) {
            assertEquals(Collections.singletonList(folder.id), photo.parents);
            assertArrayEquals(UploadWork.BYTES, photo.bytes);
        }
    }

    @Test
    public void noSignedInAccountEndsAsFailureWithoutRequests() throws Exception {
        assertTrue(send("А123ВС.jpg") instanceof ListenableWorker.Result.Failure);
        assertTrue(drive.files().isEmpty());
    }
}
