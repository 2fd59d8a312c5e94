/*
 * Sets up app-wide state at process start: it applies the saved theme preference, gives remote
 * config in-app defaults parsed from an XML resource, stores a device identifier, and schedules an
 * hourly unique background worker. Until the "ref_handled" flag is set, it connects to the install
 * referrer service with itself as the listener. The callback reads the referrer, saves it as a
 * partner id, reports it together with the device id, and sets the flag. partnerCode and prefs are
 * assigned in onCreate before the referrer client is created, so the callback can read both.
 * Remote logging is added only when remote config enables it and a positive equipment id is
 * stored.
 */
package ru.velbetor.photowithgeotag;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.InstallReferrerClient;

import androidx.preference.PreferenceManager;

import b3.InstallReferrerClientImpl;
import b3.InstallReferrerStateListener;
import b3.ReferrerDetails;

import com.google.firebase.messaging.FirebaseMessaging;

import f.AppCompatDelegate;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.listeners.FcmTokenListener;

import m2.PeriodicWorkRequest;

import ma.FirebaseInstanceIdInternal;

import mb.FirebaseRemoteConfig;
import mb.FirebaseRemoteConfigSettings;
import mb.FolderCreateCallback;

import n2.WorkContinuationImpl;
import n2.WorkManagerImpl;

import nb.ConfigContainer;

import o8.FirebaseApp;

import oh.ReferrerTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q6.Task;
import q6.TaskCompletionSource;
import q6.TaskExecutorRunnable;
import q6.Tasks;

import app.ftp.DeviceUuid;

import ru.velbetor.photowithgeotag.utils.DeviceDetails;
import ru.velbetor.photowithgeotag.utils.TimberRemoteTree;
import ru.velbetor.photowithgeotag.workers.SaveDataWorker;

import sh.Timber;

/**
 * The application object is also the install referrer listener, so the connection's callback
 * reaches onInstallReferrerSetupFinished on this same instance.
 */
public class PhotoTOApplication extends Application implements InstallReferrerStateListener {

    /**
     * Assigned only when the referrer is still unhandled; the callback is the only other code that
     * uses it.
     */
    public InstallReferrerClient installReferrerClient;
    public static final int RESPONSE_OK = 0;
    public SharedPreferences prefs;
    /**
     * Holds the device id as text; it is stored as "equipment_id" and passed to the referrer
     * tracker.
     */
    public String partnerCode;

    @Override
    public void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);

        int darkTheme;
        try {
            // An unset preference parses the default "1". A non-numeric stored string throws, and
            // the catch also falls back to 1, so both cases take the light-theme branch.
            darkTheme = Integer.parseInt(prefs.getString(getString(R.string.dark_theme_pref), "1"));
        } catch (Exception e) {
            Timber.c(e, "read dark theme setting: ");
            darkTheme = 1;
        }
        // -1 follows the system, 2 forces the dark theme, anything else the light one
        if (darkTheme == -1) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else if (darkTheme == 2) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a(3600L);
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        Tasks.call(remoteConfig.executor, new FolderCreateCallback(remoteConfig, settings, 0));

        // Read the default values from res/xml/remote_config_defaults
        Context context = remoteConfig.context;
        // Parsed pairs are collected here; if resources are null, the map stays empty and empty
        // defaults are stored.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // tag remembers the open element, and TEXT under "key" or "value" fills the pair.
                // For example, <entry><key>a</key><value>b</value></entry> yields {a=b}. Every end
                // tag clears tag, so text between elements is ignored. An entry missing either
                // part is dropped, and a repeated key keeps its later value.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // an unreadable defaults file leaves the collected defaults as they are
        }

        try {
            JSONArray experiments = new JSONArray();
            JSONObject personalization = new JSONObject();
            // The collected map becomes the default configs JSON, with empty experiments and
            // personalization alongside it.
            JSONObject defaultConfigs = new JSONObject(defaults);
            ConfigContainer defaultsContainer = new ConfigContainer(defaultConfigs,
                    ConfigContainer.DEFAULTS_FETCH_TIME, experiments, personalization);
            remoteConfig.defaultConfigsCache.put(defaultsContainer).s(u4.DefaultsStoredContinuation.q);
        } catch (JSONException e) {
            Tasks.e(null);
        }

        // Get DeviceId and store it into SharedPreferences
        new DeviceUuid(this);
        // The DeviceUuid instance is discarded; only the static deviceId is read afterwards.
        partnerCode = String.valueOf(DeviceUuid.deviceId);

        // An empty id is not written, so any earlier "equipment_id" value stays as it was.
        if(!partnerCode.isEmpty()) {
            prefs.edit().putString("equipment_id", partnerCode).apply();
        }

        // Connect to the install referrer service until the referrer has been handled
        if(!prefs.getBoolean("ref_handled", false)) {
            // Kept in the field before the connection starts, because the callback reads the
            // details through this reference.
            InstallReferrerClientImpl referrerClient = new InstallReferrerClientImpl(this);
            installReferrerClient = referrerClient;
            referrerClient.l(this);
        }

        // if enable remote logs, setup remote logs
        if(FirebaseRemoteConfig.getInstance()
                .getBoolean("enable_remote_logs")) {

            // Read as an int under a different key from the "equipment_id" string above; a missing
            // or non-positive value skips remote logging.
            int eqipId = prefs.getInt("eqip_id", 0);

            if(eqipId > 0) {
                TimberRemoteTree msgCollector =
                        new TimberRemoteTree(new DeviceDetails(eqipId));
                if (msgCollector == Timber.TREE_OF_SOULS) {
                    throw new IllegalArgumentException("Cannot plant Timber into itself.");
                }
                // The list and its array snapshot are replaced under the same lock, so readers of
                // the array never see a tree count that differs from the list.
                synchronized (Timber.FOREST) {
                    Timber.FOREST.add(msgCollector);
                    Timber.forestAsArray = Timber.FOREST.toArray(new Timber.Tree[Timber.FOREST.size()]);
                }
            }
        }

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        FirebaseInstanceIdInternal instanceId = messaging.b;
        Task tokenTask;
        // The token task comes from the instance id when one exists. Otherwise, a completion
        // source is created, its task is used, and a runnable holding the source is run on the
        // messaging object's executor.
        if (instanceId != null) {
            tokenTask = instanceId.getTokenTask();
        } else {
            TaskCompletionSource tokenSource = new TaskCompletionSource<>();
            messaging.h.execute(new TaskExecutorRunnable(messaging, tokenSource, 1));
            tokenTask = tokenSource.a;
        }
        tokenTask.c(new FcmTokenListener(this));

        // Runs SaveDataWorker once per hour; enqueuing it under the unique name "save_data_work"
        // keeps repeated launches from stacking copies.
        PeriodicWorkRequest saveDataWorkRequest =
                (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(SaveDataWorker.class, 1L, TimeUnit.HOURS).build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        // enqueue as unique periodic work
        new WorkContinuationImpl(workManager, "save_data_work", 2,
                Collections.singletonList(saveDataWorkRequest), null).enqueue();
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {

        // Any other response code ends the connection without touching ref_handled, so the next
        // onCreate connects again.
        if (responseCode == RESPONSE_OK) {

                ReferrerDetails response;
                String referrerData;

				try {
					// Either failure while reading the details returns before the flag is set, so
					// the next launch connects again.
					response = installReferrerClient.i();

					referrerData = ((Bundle) response.a).getString("install_referrer");

				}catch (RemoteException e1) {
					Timber.c(e1,
                            "onInstallReferrerSetupFinished: ");
					installReferrerClient.f();
					return;
				}catch(Exception e){
					Timber.c(e,
                            "onInstallReferrerSetupFinished: ");
					installReferrerClient.f();
					return;
				}

				int siteId = 0;

                try {

                    // For referrer "42", "42" is saved and tracked when partnerCode is non-empty.
                    // For "0", it is saved but not tracked, and the flag is still set. A null or
                    // non-numeric referrer throws here, before anything is saved.
                    siteId = Integer.parseInt(referrerData);
                    prefs.edit().putString("id_partner_pref", String.valueOf(siteId)).apply();

                    // Tracking needs both a device id and a positive site id; a failed tracking
                    // call falls into the catch, which still sets the flag.
                    if (partnerCode != null && !partnerCode.isEmpty() && siteId > 0) {
                        ReferrerTracker.trackReferrer(this, partnerCode, siteId, true);
                    }
                    prefs.edit().putBoolean("ref_handled", true).apply();

				} catch(Exception e) {
                    // A referrer that fails to parse or track is handled too, so later launches
                    // do not connect to the referrer service again.
                    prefs.edit().putBoolean("ref_handled", true).apply();
					Timber.c(e,
                            "onInstallReferrerSetupFinished: ");
				}

                try {
					installReferrerClient.f();
				}catch(Exception e){
					Timber.c(
                            e, "onInstallReferrerSetupFinished: ");
					return;
				}
        } else {
            installReferrerClient.f();
        }
    } // End onInstallReferrerSetupFinished
}
