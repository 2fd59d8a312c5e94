package ru.velbetor.photowithgeotag.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import localserver.OwnServiceServer;

@RunWith(RobolectricTestRunner.class)
public class UploadOwnServiceTest {
    private ListenableWorker.Result send(String url) throws Exception {
        UploadWork.prefs().edit().putString("url_pref", url).commit();
        return UploadWork.run(new UploadToOwnServiceWorker(UploadWork.context(),
                new WorkerParameters(UploadWork.input("my photo.jpg", null).build())));
    }

    @Test
    public void photoIsPostedAsImagePart() throws Exception {
        OwnServiceServer service = new OwnServiceServer();
        service.start();
        try {
            assertTrue(send(service.url() + "/upload") instanceof ListenableWorker.Result.Success);
            assertArrayEquals(UploadWork.BYTES, service.files().get("my photo.jpg"));
        } finally {
            service.stop();
        }
    }

    @Test
    public void serverErrorEndsAsRetry() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        try {
            assertTrue(send("http://127.0.0.1:" + failing.getAddress().getPort() + "/upload") instanceof ListenableWorker.Result.Retry);
        } finally {
            failing.stop(0);
        }
    }
}
