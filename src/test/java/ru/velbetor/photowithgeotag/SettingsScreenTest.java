package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ftp.DeviceUuid;
import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    final AppServer server = new AppServer();
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    final List<String> logged = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server.start();
        System.setProperty("photo.api.url", server.url());
        plantLogTree(logged);
    }

    @After
    public void tearDown() {
        System.clearProperty("photo.api.url");
        server.stop();
    }

    static void plantLogTree(List<String> logged) {
        synchronized (sh.Timber.FOREST) {
            sh.Timber.FOREST.clear();
            sh.Timber.FOREST.add(new sh.Timber.Tree() {
                @Override
                protected void log(int priority, String tag, String message, Throwable t) {
                    synchronized (logged) {
                        logged.add(message);
                    }
                }
            });
            sh.Timber.forestAsArray = sh.Timber.FOREST.toArray(new sh.Timber.Tree[0]);
        }
    }

    static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String uuid(Context context) {
        new DeviceUuid(context);
        return String.valueOf(DeviceUuid.deviceId);
    }

    /** The row of the entry with this title. */
    static View row(Activity activity, String title) {
        View titleView = find(activity.getWindow().getDecorView(), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString()));
        return (View) titleView.getParent().getParent();
    }

    static String summary(View row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text into the entry's edit dialog and confirms it. */
    static void enterText(Activity activity, String title, String text) {
        row(activity, title).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenShowsEntriesWithSummariesAndStoresAChosenListValue() {
        SettingsActivity activity = open();
        View locSrc = row(activity, "Источник местоположения");
        assertEquals("GPS", summary(locSrc));
        assertEquals("По умолчанию", summary(row(activity, "Звук затвора")));
        assertTrue(summary(row(activity, "Версия")).startsWith("1.12.15\nEQUIP_ID: " + uuid(context)));
        assertTrue(summary(row(activity, "Статус лицензии")).startsWith("Не активная"));
        assertEquals(View.GONE, row(activity, "Отключить фиксацию местоположения").getVisibility());
        View gpsTime = row(activity, "Время по GPS");
        assertTrue(gpsTime.isEnabled());

        locSrc.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", prefs.getString("loc_src_pref", null));
        assertEquals("Сеть", summary(locSrc));
        // another source than GPS turns GPS time off
        assertFalse(gpsTime.isEnabled());
        assertFalse(prefs.getBoolean("time_by_gps_pref", true));

        // the URL entry opens only with the own service on
        View url = row(activity, "Адрес своего сервиса");
        assertFalse(url.isEnabled());
        row(activity, "Отправлять на свой сервис").performClick();
        assertTrue(url.isEnabled());
        enterText(activity, "Адрес своего сервиса", "http://127.0.0.1:9/photo");
        assertEquals("http://127.0.0.1:9/photo", prefs.getString("url_pref", null));
        assertTrue(prefs.getBoolean("manual_set_url", false));
    }

    @Test
    public void registrationAssigningAPartnerLocksThePartnerId() throws Exception {
        prefs.edit().putString("id_partner_pref", "7").commit();
        SettingsActivity activity = open();
        assertTrue(row(activity, "ID партнёра").isEnabled());

        // clearing the API key registers the device with its partner id
        enterText(activity, "API-key", "");
        await(() -> prefs.getBoolean("lock_partner", false));
        assertEquals(7, server.device(uuid(context)).partner);
        assertFalse(row(activity, "ID партнёра").isEnabled());
        assertFalse(row(open(), "ID партнёра").isEnabled());
    }

    @Test
    public void disableFixClearsTheFreezeOnlyWhenTheServerAccepts() throws Exception {
        server.addOwner("key-1");
        prefs.edit().putString("pref_api_key", "key-1").putBoolean("is_freeze_device", true).commit();
        SettingsActivity activity = open();
        enterText(activity, "API-key", "key-1");
        await(() -> server.device(uuid(context)) != null && prefs.getInt("owner_id", 0) > 0);
        prefs.edit().putBoolean("is_freeze_device", true).commit();

        // no server: the failure is logged and the freeze stays
        System.setProperty("photo.api.url", "http://127.0.0.1:1");
        activity = open();
        View disableFix = row(activity, "Отключить фиксацию местоположения");
        assertEquals(View.VISIBLE, disableFix.getVisibility());
        disableFix.performClick();
        await(() -> {
            synchronized (logged) {
                return logged.stream().anyMatch(m -> m.startsWith("Settings disable fix onFailure"));
            }
        });
        assertTrue(prefs.getBoolean("is_freeze_device", false));
        assertEquals(View.VISIBLE, disableFix.getVisibility());

        // the owner's server accepts: the freeze is cleared and the entry hidden
        System.setProperty("photo.api.url", server.url());
        disableFix.performClick();
        await(() -> !prefs.getBoolean("is_freeze_device", true));
        assertEquals(View.GONE, disableFix.getVisibility());
    }

    @Test
    public void silentShutterSoundIsStored() {
        SettingsActivity activity = open();
        row(activity, "Звук затвора").performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the picker's silent entry returns no URI
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("silent", prefs.getString("shutter_ringtone_pref", null));
        assertEquals("Без звука", summary(row(activity, "Звук затвора")));
    }

    @Test
    public void pickedColourIsStoredAsInt() {
        SettingsActivity activity = open();
        row(activity, "Цвет текста").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), v -> v instanceof SeekBar && !bars.add((SeekBar) v));
        bars.get(0).setProgress(200);
        bars.get(1).setProgress(10);
        bars.get(2).setProgress(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.rgb(200, 10, 30), prefs.getInt("choose_color_pref", Color.WHITE));
    }
}
