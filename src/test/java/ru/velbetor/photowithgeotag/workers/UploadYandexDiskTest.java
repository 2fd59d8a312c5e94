package ru.velbetor.photowithgeotag.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.YandexDiskServer;

@RunWith(RobolectricTestRunner.class)
public class UploadYandexDiskTest {
    private final YandexDiskServer disk = new YandexDiskServer();

    @Before
    public void startServer() throws Exception {
        disk.start();
        disk.addToken("token-1", "owner");
        System.setProperty("photo.yandex.url", disk.url());
    }

    @After
    public void stopServer() {
        disk.stop();
    }

    private ListenableWorker.Result send(String token) throws Exception {
        UploadWork.prefs().edit().putString("yandex_jwt", token).commit();
        return UploadWork.run(new UploadToYandexDriveWorker(UploadWork.context(),
                new WorkerParameters(UploadWork.input("Щука 12.jpg", " photos ").build())));
    }

    @Test
    public void folderIsMadeAndPhotoPutUnderTheTransliteratedName() throws Exception {
        assertTrue(send("token-1") instanceof ListenableWorker.Result.Success);
        assertTrue(disk.hasFolder("token-1", "photos"));
        assertArrayEquals(UploadWork.BYTES, disk.file("token-1", "photos/shchuka_12.jpg"));
    }

    @Test
    public void refusedTokenEndsAsFailure() throws Exception {
        assertTrue(send("unknown") instanceof ListenableWorker.Result.Failure);
        assertNull(disk.file("token-1", "photos/shchuka_12.jpg"));
    }
}
