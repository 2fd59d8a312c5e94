package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkRequest;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import b3.InstallReferrerClientImpl;
import database.CloudDatabase;
import localserver.AppServer;
import m2.PeriodicWorkRequest;
import mb.FirebaseRemoteConfig;
import n2.WorkManagerImpl;
import ru.velbetor.photowithgeotag.model.User;
import ru.velbetor.photowithgeotag.receiver.ReminderReceiver;
import ru.velbetor.photowithgeotag.service.FBMsgService;
import ru.velbetor.photowithgeotag.workers.SaveDataWorker;

@RunWith(RobolectricTestRunner.class)
public class SvcAppStartTest {
    private PhotoTOApplication app;

    @Before
    public void setUp() {
        app = (PhotoTOApplication) RuntimeEnvironment.getApplication();
        // the push token is made in the background and stored from the main thread
        waitFor(() -> app.prefs.contains("fcm_token"));
    }

    @After
    public void tearDown() {
        InstallReferrerClientImpl.setTestReferrer(null);
        System.clearProperty("photo.api.url");
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startStoresDeviceIdAndTokenLoadsDefaultsAndSchedulesHourlyWork() {
        String deviceUuid = UUID.nameUUIDFromBytes(
                TestPhotoTOApplication.ANDROID_ID.getBytes(StandardCharsets.UTF_8)).toString();
        assertEquals(deviceUuid, app.prefs.getString("equipment_id", null));
        assertFalse(app.prefs.getString("fcm_token", "").isEmpty());

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean("ask_for_date_correction"));
        assertFalse(config.getBoolean("enable_remote_logs"));
        assertEquals(25L, config.getLong("memory_percentage"));
        assertFalse(config.getString("subscription_message2").isEmpty());

        List<WorkRequest> work = WorkManagerImpl.getInstance(app).getWork();
        assertEquals(1, work.size());
        assertEquals(SaveDataWorker.class, work.get(0).workerClass);
        assertEquals(3600_000L, ((PeriodicWorkRequest) work.get(0)).intervalMillis);
    }

    @Test
    public void referrerIsSavedTrackedAndThenNoLongerAskedFor() throws Exception {
        AppServer server = new AppServer();
        server.start();
        try {
            System.setProperty("photo.api.url", server.url());
            String deviceUuid = app.prefs.getString("equipment_id", null);

            InstallReferrerClientImpl.setTestReferrer("0042");
            app.onCreate();
            waitFor(() -> server.device(deviceUuid) != null && server.device(deviceUuid).siteIds.contains(42));
            assertEquals("42", app.prefs.getString("id_partner_pref", null));
            assertTrue(app.prefs.getBoolean("ref_handled", false));

            // once handled, later starts no longer ask for the referrer
            InstallReferrerClientImpl.setTestReferrer("7");
            app.onCreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("42", app.prefs.getString("id_partner_pref", null));

            // a referrer that is no number is handled too and leaves the id
            app.prefs.edit().putBoolean("ref_handled", false).commit();
            InstallReferrerClientImpl.setTestReferrer("utm_source=google-play");
            app.onCreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(app.prefs.getBoolean("ref_handled", false));
            assertEquals("42", app.prefs.getString("id_partner_pref", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void scheduledWorkWritesDeviceRecord() {
        // as the settings' "cancel works" does; the next start schedules the hourly work anew and runs it at once
        WorkManagerImpl manager = WorkManagerImpl.getInstance(app);
        manager.cancelAll();
        assertTrue(manager.getWork().isEmpty());
        app.prefs.edit().putInt("device_id", 77).putString("email_pref", "owner@example.ru").commit();
        app.onCreate();
        waitFor(() -> CloudDatabase.getInstance().values.containsKey("users/77"));
        // a later start keeps the running schedule
        app.onCreate();
        assertEquals(1, manager.getWork().size());

        User user = (User) CloudDatabase.getInstance().values.get("users/77");
        assertEquals(77, user.deviceId);
        assertEquals(app.prefs.getString("equipment_id", null), user.equipId);
        assertEquals(app.prefs.getString("fcm_token", null), user.fcmToken);
        assertEquals("owner@example.ru", user.userEmail);
        assertEquals("1.12.15", user.appVersion);
    }

    @Test
    public void reminderBroadcastPostsNotificationOnChannelTwo() throws Exception {
        // declared in the manifest (throws otherwise); the system hands it the explicit broadcast
        app.getPackageManager().getReceiverInfo(new ComponentName(app, ReminderReceiver.class), 0);
        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class).putExtra("code", 7));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("2", notification.getChannelId());
        assertEquals("Пора сделать второе фото!",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newPushTokenIsStoredAndUploadedMessagesAreTaken() {
        // the record the start's hourly work writes comes first
        waitFor(() -> CloudDatabase.getInstance().values.containsKey("users/0"));
        Robolectric.buildService(FBMsgService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "push-token-1"))
                .create().startCommand(0, 1);

        assertEquals("push-token-1", app.prefs.getString("fcm_token", null));
        assertEquals("push-token-1", ((User) CloudDatabase.getInstance().values.get("users/0")).fcmToken);

        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("title", "Hi").putExtra("from", "x").putExtra("gcm.n.e", "1");
        Robolectric.buildService(FBMsgService.class, message).create().startCommand(0, 2);
    }
}
