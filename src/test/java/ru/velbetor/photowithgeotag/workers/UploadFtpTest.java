package ru.velbetor.photowithgeotag.workers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UploadFtpTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    private FtpServer server;

    @Before
    public void startServer() throws Exception {
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        serverFactory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("photo");
        user.setPassword("secret");
        user.setHomeDirectory(home.getRoot().getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        serverFactory.setUserManager(users);
        server = serverFactory.createServer();
        server.start();
        UploadWork.prefs().edit()
                .putString("ftp_host_pref", "127.0.0.1:" + serverFactory.getListener("default").getPort())
                .putString("ftp_user_pref", "photo")
                .commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ListenableWorker.Result send(String password) throws Exception {
        return send(password, UploadWork.input(" Щука 12.jpg", "Осмотр"));
    }

    private ListenableWorker.Result send(String password, Data.Builder input) throws Exception {
        UploadWork.prefs().edit().putString("ftp_passwd_pref", password).commit();
        return UploadWork.run(new UploadToFtpWorker(UploadWork.context(), new WorkerParameters(input.build())));
    }

    @Test
    public void photoIsStoredInTheCyrillicFolderUnderTheTransliteratedName() throws Exception {
        assertTrue(send("secret") instanceof ListenableWorker.Result.Success);
        File stored = new File(home.getRoot(), "Осмотр/shchuka_12.jpg");
        assertArrayEquals(UploadWork.BYTES, Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void photoGoneBeforeTheUploadIsNotReportedAsSent() throws Exception {
        Data.Builder input = UploadWork.input("a.jpg", "Осмотр").putString("file_path", home.getRoot() + "/gone.jpg");
        assertTrue(send("secret", input) instanceof ListenableWorker.Result.Failure);
    }

    @Test
    public void refusedLoginEndsAsRetry() throws Exception {
        assertTrue(send("wrong") instanceof ListenableWorker.Result.Retry);
    }
}
