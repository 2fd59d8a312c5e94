/*
 * Builds the settings screen from the preferences XML and ties it to the app's default shared
 * preferences. onCreatePreferences opens those preferences, and every later method reads them
 * through the preferences field. Setup reads stored values to set up dependent entries and assigns
 * this fragment to the entries whose changes it handles; onPreferenceChange then keeps the same
 * dependencies in step as values change. Changing the API key starts an asynchronous device
 * registration, with the key or by device id; applyEquipResponse applies the reply, and on failure
 * checkArmageddonDate judges the license from the stored date. Request code 17 links g to
 * onActivityResult for the ringtone picker.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.rarepebble.colorpicker.ColorPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiClientHolder;
import app.core.DebugLog;
import app.ftp.DateUtils;
import app.ftp.DeviceUuid;
import config.AppSettings;
import fixpref.DisableFixPreferenceListener;
import googleauth.GoogleLogOutPreferenceListener;
import license.LicenseStatusStore;
import licensing.LicenseStatusPreferenceListener;
import logging.ErrorLogger;
import prefs.PreferenceWriter;
import ru.velbetor.photowithgeotag.R;
import ru.velbetor.photowithgeotag.model.Data;
import ru.velbetor.photowithgeotag.model.equipreg.EquipRegResp;
import yandexauth.YandexLogOutPreferenceListener;

public class SettingsFragment extends PreferenceFragmentCompat
        implements Preference.d_2 {

    public EditTextPreference urlPref;
    public ListPreference coordTypePref;
    public ListPreference coordLenPref;
    public SwitchPreference timeByGpsPref;
    public SwitchPreference webDkPref;
    public SwitchPreference googleDrivePref;
    public SwitchPreference yandexDrivePref;
    public TwoStatePreference switchPreference;
    /**
     * Assigned in onCreatePreferences. Every other method and both network callbacks write through
     * it, so none of them may run before the screen is built.
     */
    public SharedPreferences preferences;
    public Preference partnerIdPref;
    public Preference ringtoneName;
    /**
     * Read once from storage when the screen is built and not refreshed afterwards. apiKey and
     * armageddonDate decide the value given to disable_fix_pref.
     */
    public String apiKey, equipmentId;
    public boolean armageddonDate;
    public Preference licenseStatusPref;
    public AppSettings appSettings;

    /**
     * Passed as the mode to getSharedPreferences; 0 is the value of Context.MODE_PRIVATE.
     */
    public static final int NO_FLAGS = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancestate) {
        return super.onCreateView(inflater, container, savedInstancestate);
    }

    /**
     * A ColorPreference gets a color picker fragment whose one-entry bundle holds the preference
     * key. This fragment is set as its target, and it is handed to the fragment manager under the
     * same key. Every other preference keeps the superclass handling.
     */
    @Override
    public void f(Preference preference) {
        if (preference instanceof ColorPreference) {
            ColorPreference cp = (ColorPreference) preference;
            String key = cp.z;
            zb.ColorPreferenceFragment pd = new zb.ColorPreferenceFragment();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            pd.r0(bundle);
            pd.w0(this, 0);
            FragmentManager fm = F;
            // Without a fragment manager nothing is handed over and the window's soft input mode
            // is left as it was.
            if (fm != null) {
                pd.B0(fm, cp.z);
                m().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        } else {
            super.f(preference);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17 is the request code g uses to launch the ringtone picker. A null result intent, or
        // any other code, falls through to the superclass.
        if (requestCode == 17 && data != null) {
            try {
                Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                // The silent entry picks no URI; it is stored as "silent", which plays nothing.
                Ringtone ringtone = uri == null ? null : RingtoneManager.getRingtone(l0(), uri);
                // When no Ringtone object exists, the fixed fallback title is used. Choosing the
                // silent entry therefore still writes a non-empty name.
                String title = ringtone == null ? "\u0411\u0435\u0437 \u0437\u0432\u0443\u043a\u0430" : ringtone.getTitle(l0());

                // An empty or null title keeps the previous stored name. The name is written
                // before the URI, so an exception between them leaves only the name updated.
                if (title != null && !title.isEmpty()) {
                    preferences.edit().putString("shutter_ringtone_name", title).apply();
                    if (ringtoneName != null)
                        ringtoneName.Y(title);
                }
                // The stored value is either the picked URI string or the literal "silent". g
                // reads it back to preselect the current choice.
                preferences.edit().putString("shutter_ringtone_pref", uri == null ? "silent" : uri.toString()).apply();
            } catch (Exception e) {
            }
        } else
          super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean g(Preference preference) {
        // Switching on a String throws NullPointerException when the key is null, so only
        // preferences with a key may reach this method.
        String key = preference.z;

        switch (key) {
            case "shutter_ringtone_pref":
                // The picker lists all ringtone types and adds both a default entry and a silent
                // entry.
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "\u0417\u0432\u0443\u043a \u0437\u0430\u0442\u0432\u043e\u0440\u0430");
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);

                // The bundled shutter sound is addressed as an android.resource URI built from the
                // package name and the raw resource id. It serves both as the picker's default
                // entry and as the preselection when nothing is stored.
                Uri shutterUri = Uri.parse("android.resource://" + l0().getPackageName() + "/" + R.raw.shutter);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, shutterUri);
                String current = preferences.getString("shutter_ringtone_pref", "");
                // Example: a stored "" preselects the shutter URI, a stored "silent" preselects
                // nothing (null), and a stored URI string preselects that URI.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current.isEmpty() ? shutterUri : current.equals("silent") ? null : Uri.parse(current));

                // The choice comes back to onActivityResult under the same request code 17.
                startActivityForResult(intent, 17);
                return true;

            case "cancel_works_pref":
                // The click is reported handled at once. The cancellation runs later, so the
                // screen does not wait for it.
                n2.WorkManager mWorkManager = n2.WorkManager.m(l0());
                w2.CancelWorkRunnable cancelTask = new w2.CancelWorkRunnable(mWorkManager);
                // run the cancel task on the work manager's background executor
                ((y2.TaskExecutor) mWorkManager.e).a.execute(cancelTask);

                return true;

            default:
                // Any other key keeps the superclass click handling.
                return super.g(preference);
        }

    }


    /**
     * Reacts to a change of the preferences this fragment listens to; true lets the value be stored.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Cases combine newValue with other keys read from preferences, because the changed key
        // itself may still hold its previous value here. Every path returns true.
        switch (preference.z) {
            case "loc_src_pref":
                // Only the source value "0" gives true. Any other value also passes false to the
                // switch's second call, matching what onCreatePreferences does with the stored
                // value.
                timeByGpsPref.V("0".equals(newValue));
                if (!"0".equals(newValue))
                    timeByGpsPref.c0(false);
                break;
            case "display_geo_pref":
                // The casts assume these keys belong to switches that deliver Boolean values;
                // another value type would throw ClassCastException.
                coordTypePref.V((Boolean) newValue);
                break;
            case "send_to_own_service_pref":
                urlPref.V((Boolean) newValue);
                break;
            case "url_pref":
                // saveLicenseData keeps a URL the user entered.
                PreferenceWriter.putBoolean(preferences, "manual_set_url", true);
                break;
            case "send_to_google_drive_pref":
                // The web DK switch needs both Google Drive turned on and a non-empty stored API
                // key. Example: turning the drive on while the key is "" gives false.
                webDkPref.V((Boolean) newValue && !preferences.getString(I(R.string.pref_api_key), "").isEmpty());
                break;
            case "pref_api_key":
                String key = (String) newValue;
                // Here the drive flag comes from storage, defaulting to true, and the key comes
                // from newValue, the reverse of the case above.
                webDkPref.V(preferences.getBoolean(I(R.string.send_to_google_drive_pref), true) && !key.isEmpty());
                // A missing or non-numeric partner id is logged and leaves partner at 0. For
                // example, "abc" throws NumberFormatException and 0 is sent.
                int partner = 0;
                try {
                    partner = Integer.parseInt(preferences.getString("id_partner_pref", "0"));
                } catch (Exception e) {
                    ErrorLogger.log(e, "Settings partner id: ");
                }
                // A non-empty key registers with that key. Clearing the key falls back to
                // registration by device id. Both start network calls whose results update
                // preferences later, after this method has returned true.
                if (!key.isEmpty()) {
                    registerOwnEquipment(key, partner, new HashMap<>());
                } else {
                    new DeviceUuid(m0());
                    registerEquipment(String.valueOf(DeviceUuid.deviceId), partner, new HashMap<>());
                }
                break;
            case "dark_theme_pref":
                // Values of dark_theme_pref must be integer strings; parseInt throws
                // NumberFormatException on anything else, before the return.
                f.AppCompatDelegate.setDefaultNightMode(Integer.parseInt((String) newValue));
                break;
        }
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        if (this.i0 == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // The whole XML is inflated. When rootKey is given, only the nested screen with that key
        // is used, and a key naming any other preference type throws IllegalArgumentException.
        PreferenceScreen preferenceScreen = this.i0.inflateFromResource(p(), R.xml.preferences, null);
        PreferenceScreen screen;
        if (rootKey == null) {
            screen = preferenceScreen;
        } else {
            Preference preference = preferenceScreen.c0(rootKey);
            if (preference instanceof PreferenceScreen) {
                screen = (PreferenceScreen) preference;
            } else {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceManager preferenceManager = this.i0;
        PreferenceGroup oldScreen = preferenceManager.h;

        boolean screenChanged = false;
        // A screen is swapped in and flagged as changed only when it differs from the current one.
        // Passing the same screen again leaves the state untouched.
        if (screen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.K();
            }
            preferenceManager.h = screen;
            screenChanged = true;
        }
        // Binding is posted only when not already pending, so repeated calls do not queue
        // duplicate message 1 entries.
        if (screenChanged && screen != null) {
            k0 = true;
            // message 1 binds the preferences to the list
            if (l0 && !n0.hasMessages(1)) {
                n0.obtainMessage(1).sendToTarget();
            }
        }
        Context context = l0();
        // Opened with NO_FLAGS, i.e. private mode. This instance is the one every other method
        // reads and writes.
        preferences = context.getSharedPreferences(PreferenceManager.b(context), NO_FLAGS);
        appSettings = AppSettings.getInstance();

        equipmentId = preferences.getString("equipment_id", "");
        apiKey = preferences.getString("pref_api_key", "");
        armageddonDate = preferences.getBoolean("is_freeze_device", false);

        // The casts assume the XML declares each key with this type; a mismatched type throws
        // ClassCastException.
        timeByGpsPref = (SwitchPreference) e(l0().getString(
                R.string.time_by_gps_pref));
        ListPreference locSrcPref = (ListPreference) e(l0().getString(
                R.string.loc_src_pref));
        // timeByGpsPref is used here without a null check, so when loc_src_pref exists the
        // GPS-time switch must exist too.
        if (locSrcPref != null) {
            locSrcPref.Z = ListPreference.SimpleSummaryProvider.getInstance();
            locSrcPref.A();
            locSrcPref.s = this;
            // Mirrors the loc_src_pref case of onPreferenceChange, using the value held by the
            // list preference. For example, "1" leads to false for both calls.
            if ("0".equals(locSrcPref.j0)) {
                timeByGpsPref.V(true);
            } else {
                timeByGpsPref.V(false);
                timeByGpsPref.c0(false);
            }
        }

        coordTypePref = (ListPreference) e(l0().getString(
                R.string.coord_type_pref));
        if (coordTypePref != null) {
            coordTypePref.Z = ListPreference.SimpleSummaryProvider.getInstance();
            coordTypePref.A();
        }

        coordLenPref = (ListPreference) e(l0().getString(
                R.string.coord_len_pref));
        if (coordLenPref != null) {
            coordLenPref.Z = ListPreference.SimpleSummaryProvider.getInstance();
            coordLenPref.A();
        }

        Preference fileFormatPref = (ListPreference) e(l0().getString(
                R.string.file_format_pref));
        if (fileFormatPref != null) {
            fileFormatPref.Z = ListPreference.SimpleSummaryProvider.getInstance();
            fileFormatPref.A();
        }

        SwitchPreference sendToOwnServicePref = (SwitchPreference) e(I(
                R.string.send_to_own_service_pref));

        googleDrivePref = (SwitchPreference) e(I(
                R.string.send_to_google_drive_pref));
        // switchPreference refers to the same object as googleDrivePref, so code using either
        // field sees the same switch.
        switchPreference = googleDrivePref;
        if (googleDrivePref != null) {
            googleDrivePref.s = this;
        }

        yandexDrivePref = (SwitchPreference) e(I(
                R.string.send_to_yandex_drive_pref));
        if (yandexDrivePref != null) {
            yandexDrivePref.s = this;
        }
        webDkPref = (SwitchPreference) e(I(
                R.string.send_to_web_dk_pref));
        if (webDkPref != null) {
            // This is the same rule as in onPreferenceChange: the Google Drive flag, defaulting to
            // true, and a non-empty stored API key. Example: with nothing stored yet, true &&
            // false gives false.
            webDkPref.V(preferences.getBoolean(
                    I(R.string.send_to_google_drive_pref), true)
                    && !preferences.getString(I(R.string.pref_api_key), "").isEmpty());
        }

        SwitchPreference displayBottomLabelPref = (SwitchPreference) e(
                I(R.string.display_geo_pref));
        if (displayBottomLabelPref != null) {
            // This fragment is assigned to display_geo_pref only when coordTypePref exists.
            // Without the list, changes to that switch are not handled by onPreferenceChange.
            if (coordTypePref != null) {
                coordTypePref.V(displayBottomLabelPref.b0);
                displayBottomLabelPref.s = this;
            }
        }


        urlPref = (EditTextPreference) e(l0().getString(
                R.string.url_pref));
        if (urlPref != null) {
            urlPref.s = this;
            urlPref.Z = EditTextPreference.SimpleSummaryProvider.getInstance();
            urlPref.A();
            // This fragment is assigned to send_to_own_service_pref only when urlPref exists,
            // since its change case acts on urlPref alone.
            if (sendToOwnServicePref != null) {
                urlPref.V(sendToOwnServicePref.b0);
                sendToOwnServicePref.s = this;
            }
        }

        licenseStatusPref = e("pref_license_status");
        if (licenseStatusPref != null) {
            // With is_advertisement_enabled set, the status is rebuilt from the stored date and
            // eqip_id and written back to license_status. An empty converted date gives the text
            // without the date suffix.
            if (preferences.getBoolean("is_advertisement_enabled", false)) {
                String lic = DateUtils.isoToDotDate(preferences.getString("date_of_armageddon", ""));
                final String licText = lic.isEmpty() ?
                        "\u0410\u043a\u0442\u0438\u0432\u043d\u0430\u044f"
                        : "\u0410\u043a\u0442\u0438\u0432\u043d\u0430\u044f" + " \u0434\u043e " + lic;
                String status = licText + "\nID: " + preferences.getInt("eqip_id", 0);
                licenseStatusPref.Y(status);
                licenseStatusPref.Z(true);
                LicenseStatusStore.putString(preferences, "license_status", status);
            } else {
                // Otherwise the stored license_status, or the fallback text with the ID, is used
                // with an extra "ID : " line appended. That result is not written back.
                String status = preferences.getString("license_status", "\u041d\u0435 \u0430\u043a\u0442\u0438\u0432\u043d\u0430\u044f\nID: " + preferences.getInt("eqip_id", 0));
                status += "\nID : " + preferences.getInt("eqip_id", 0);
                licenseStatusPref.Y(status);
            }
        }

        Preference apiKeyPref = e(l0().getString(
                R.string.pref_api_key));
        if (apiKeyPref != null) {
            EditTextPreference etp = (EditTextPreference) apiKeyPref;
            etp.Z = EditTextPreference.SimpleSummaryProvider.getInstance();
            etp.A();
            apiKeyPref.s = this;
        }

        Preference disableFixLocationPref = e("disable_fix_pref");
        if (disableFixLocationPref != null) {
            // disable_fix_pref gets true only when the stored API key is non-empty and
            // is_freeze_device is set. Every other combination gives false, and its click handler
            // is attached in all cases.
            if (apiKey != null && !apiKey.isEmpty()) {
                if (armageddonDate)
                    disableFixLocationPref.Z(true);
                else
                    disableFixLocationPref.Z(false);
            } else disableFixLocationPref.Z(false);

            disableFixLocationPref.t = new DisableFixPreferenceListener(this,
                    disableFixLocationPref);
        }

        Preference googleLogOut = e("google_log_out_pref");
        if (googleLogOut != null) {
            // getLastSignedInAccount returns null when no Google account is signed in. In that
            // case the log-out entry gets false.
            if (GoogleSignIn.getLastSignedInAccount(l0()) != null) {
                GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(l0());
                googleLogOut.Y(acct.r);
                googleLogOut.Z(true);
            } else googleLogOut.Z(false);

            googleLogOut.t = new GoogleLogOutPreferenceListener(this,
                    googleLogOut);
        }

        Preference yandexLogOut = e("yandex_log_out_pref");
        if (yandexLogOut != null) {
            boolean isYandexAuth = preferences.getBoolean("is_yandex_auth", false);
            String jwt = preferences.getString("yandex_jwt", "");
            String userName = preferences.getString("yandex_user", "");
            // The Yandex entry needs all three: the auth flag, a non-empty token and a non-empty
            // user name. The user name is also the text passed to it.
            if (isYandexAuth && !jwt.isEmpty() && !userName.isEmpty()) {
                yandexLogOut.Y(userName);
                yandexLogOut.Z(true);
            } else yandexLogOut.Z(false);

            yandexLogOut.t =
                    new YandexLogOutPreferenceListener(this, yandexLogOut);
        }
        Preference statusPref = e("pref_license_status");
        // This is the same key as licenseStatusPref, so the handler is set on that same preference
        // object.
        if (statusPref != null) {
            preferences.getBoolean("is_advertisement_enabled",
                    false);
            statusPref.t = new LicenseStatusPreferenceListener(this);
        }

        Preference versionApp = null;
        // A failure while building the version line is logged and the rest of the setup still
        // runs.
        try {
            versionApp = e("pref_app_version");
            if (versionApp != null) {
                AppSettings.getInstance().getValue("memory_percentage");
                String version = (String) versionApp.u();
                new DeviceUuid(l0());
                // The device id is appended on a new line after the entry's current text.
                versionApp.Y(version + "\nEQUIP_ID: " + DeviceUuid.deviceId);
            }
        } catch (Exception e) {
            ErrorLogger.log(e,"Settings onCreatePreferences: ");
        }

        try {
            partnerIdPref = e("id_partner_pref");
            if ((partnerIdPref != null)) {
                // applyEquipResponse sets lock_partner once the server assigns a partner. From
                // then on the partner id entry gets false each time the screen is built.
                if (preferences.getBoolean("lock_partner", false))
                    partnerIdPref.V(false);
            }
        } catch (Exception e) {
            ErrorLogger.log(e,"Settings onCreatePreferences: ");
        }

        EditTextPreference ipCamera1Pref = (EditTextPreference) e("ip_camera1_url_pref");
        if (ipCamera1Pref != null) ipCamera1Pref.s = this;
        EditTextPreference ipCamera2Pref = (EditTextPreference) e("ip_camera2_url_pref");
        if (ipCamera2Pref != null) ipCamera2Pref.s = this;
        ListPreference darkTheme = (ListPreference) e("dark_theme_pref");
        if (darkTheme != null) darkTheme.s = this;

        EditTextPreference ptoLatPref = (EditTextPreference) e("pto_lat");
        EditTextPreference ptoLongPref = (EditTextPreference) e("pto_long");

        ringtoneName = e("shutter_ringtone_pref");
        if (ringtoneName != null) {
            String currentRingtone = preferences.getString("shutter_ringtone_name","");
            // Falls back to the fixed default label until onActivityResult stores a ringtone name.
            if (currentRingtone == null || currentRingtone.isEmpty())
                ringtoneName.Y("\u041f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e");
            else ringtoneName.Y(currentRingtone);

        }

    }

    /**
     * Clears the freeze and advertisement flags, empties both stored coordinate strings and stores
     * the given status text. All of it goes in one apply, so the values change together.
     */
    public final void setInactiveStatus(SharedPreferences preferences, String status) {
        preferences.edit()
                .putBoolean("is_freeze_device", false)
                .putBoolean("is_advertisement_enabled", false)
                .putString("distance_to_new_york", "")
                .putString("distance_to_san_fran", "")
                .putString("license_status", status)
                .apply();
    }

    /**
     * Judges the license using only the stored date. The yyyy-MM-dd pattern parses to midnight at
     * the start of that day in the default time zone, so expiry counts from the start of the
     * stored day. A date still ahead changes nothing. A missing or malformed date throws
     * ParseException and marks the device inactive, with the caller's error text prefixed to a
     * fixed message.
     */
    public static void checkArmageddonDate(SettingsFragment fragment, String error) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            String lic = fragment.preferences.getString("date_of_armageddon", "");
            Date expiredDate = sdf.parse(lic);
            Date currentDate = new Date();
            if (currentDate.after(expiredDate)) {
                String expiredDateString = DateUtils.isoToDotDate(lic);
                fragment.setInactiveStatus(fragment.preferences,
                        "\u0418\u0441\u0442\u0435\u043a\u043b\u0430 " + expiredDateString);
            }
            DebugLog.log(expiredDate);
            currentDate.toString();
        } catch (ParseException e) {
            ErrorLogger.log(e,"Settings parseEquipResp: ");
            fragment.setInactiveStatus(fragment.preferences,
                    error + "Error parse date wo Network");
        }
    }

    public static void applyEquipResponse(SettingsFragment fragment,
                                          Data data,
                                          boolean w_api_key) {
        String dateIso = data.getLic();
        // The date, ids and authorized flag are written first on every call, whatever the license
        // state, so the no-license branch below reads the reply's own date.
        fragment.preferences.edit()
                .putString("date_of_armageddon", dateIso)
                .putInt("eqip_id", data.getId())
                .putInt("owner_id", data.getOwner())
                .putBoolean("authorized", w_api_key)
                .apply();
        if (data.isLicenseStatus()) {
            // An active license turns the watermark off; WatermarkDialogListener is what turns it
            // back on.
            PreferenceWriter.putBoolean(fragment.preferences, "watermark_enabled",false);
            if (fragment.licenseStatusPref != null) {
                String lic = DateUtils.isoToDotDate(data.getLic());
                String licText = lic.isEmpty() ?
                        "\u0410\u043a\u0442\u0438\u0432\u043d\u0430\u044f"
                        : "\u0410\u043a\u0442\u0438\u0432\u043d\u0430\u044f" + " \u0434\u043e " + lic;
                String status = licText + "\nID: " + data.getId();
                fragment.licenseStatusPref.Y(status);
                LicenseStatusStore.putString(fragment.preferences, "license_status", status);
            }

            fragment.preferences.edit().putBoolean("is_advertisement_enabled", true).apply();

            // Any nonzero coordfix sets is_freeze_device, but each coordinate check below can
            // clear it again.
            boolean coordFix = data.getCoordfix() != 0;
            PreferenceWriter.putBoolean(fragment.preferences, "is_freeze_device", coordFix);

            fragment.preferences.edit().putString("date_of_armageddon",
                    data.getLic()).apply();

            if (data.getLatitude() != null && !data.getLatitude().isEmpty()) {
                try {
                    double parseLat = Double.parseDouble(data.getLatitude());
                    // A latitude is accepted only if it parses and lies in (1, 90]. For example,
                    // "45.5" is stored under distance_to_new_york. "0.5", "-30", "95" or "NaN"
                    // store nothing and clear is_freeze_device.
                    if (!(parseLat > 90.0)
                            && !(parseLat < -90.0)
                            && parseLat > 1.0) {
                        fragment.preferences.edit().putString("distance_to_new_york",
                                data.getLatitude()).apply();
                        data.getLatitude();
                    } else {
                        fragment.preferences.edit().putBoolean("is_freeze_device", false).apply();
                    }
                } catch (NumberFormatException e) {
                    PreferenceWriter.putBoolean(fragment.preferences,
                            "is_freeze_device",false);
                }
            } else {
                PreferenceWriter.putBoolean(fragment.preferences,
                        "is_freeze_device",false);
            }

            if (data.getLongitude() != null && !data.getLongitude().isEmpty()) {
                try {
                    double parseLon = Double.parseDouble(data.getLongitude());
                    // A longitude is accepted only in (1, 180], e.g. "37.6" is stored under
                    // distance_to_san_fran. A rejected or unparsable value clears the freeze flag
                    // even if the latitude passed, and leaves any previously stored string in
                    // place.
                    if (!(parseLon > 180.0)
                            && !(parseLon < -180.0)
                            && parseLon > 1.0) {
                        fragment.preferences.edit().putString("distance_to_san_fran",
                                data.getLongitude()).apply();
                        data.getLongitude();
                    } else {
                        fragment.preferences.edit().putBoolean("is_freeze_device", false).apply();
                    }
                } catch (NumberFormatException e) {
                    PreferenceWriter.putBoolean(fragment.preferences,
                            "is_freeze_device",false);
                }
            } else {
                PreferenceWriter.putBoolean(fragment.preferences,
                        "is_freeze_device",false);
            }

        } else {
            String status;
            // apply updates memory at once, so this reads the date written at the top. A null or
            // empty date from the server leaves the key empty and gives the plain inactive text.
            // setInactiveStatus then clears the flags and coordinates in both cases.
            String expiredDate = fragment.preferences.getString("date_of_armageddon", "");
            if (!expiredDate.isEmpty()) {
                status = "\u0418\u0441\u0442\u0435\u043a\u043b\u0430 " + DateUtils.isoToDotDate(data.getLic()) + "\nID: " + data.getId();
                if (fragment.licenseStatusPref != null) {
                    fragment.licenseStatusPref.Y(status);
                }
            } else {
                status = "\u041d\u0435 \u0430\u043a\u0442\u0438\u0432\u043d\u0430\u044f";
            }
            fragment.setInactiveStatus(fragment.preferences,
                    status);
        }

        //Partner
        if (data.getPartner() > 0) {
            fragment.preferences
                    .edit()
                    .putString("id_partner_pref", String.valueOf(data.getPartner()))
                    .putBoolean("lock_partner", true)
                    .apply(); //Enforce partner

            if (fragment.partnerIdPref != null) {
                fragment.partnerIdPref.V(false);
            }
        }
    }

    /**
     * Sends registration by device uuid. onPreferenceChange passes the partner id as rotation. The
     * response is handled asynchronously in the callback below.
     */
    public final void registerEquipment(String uuid,
                                        int rotation,
                                        Map<String, String> fields

    ) {
        String appName = "1.12.15";
        String prov_id = Build.BRAND;
        String model = Build.DEVICE;
        String producer = Build.MANUFACTURER;
        String model_code = Build.MODEL;
        int sdk_version = Build.VERSION.SDK_INT;
        // Brand, device, manufacturer, model and SDK level, joined by single spaces.
        String brief = prov_id + " " +
                model + " " +
                producer + " " +
                model_code + " " +
                sdk_version;
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(l0());
        // Stays empty when no Google account is signed in.
        String google_jwt = "";
        if (acct != null && acct.r != null)
            google_jwt = acct.r;

        ApiClientHolder.getInstance().service
                .registerEquipment(uuid,
                        brief,
                        appName,
                        google_jwt, rotation,
                        fields)
                .e0(new hh.Callback<EquipRegResp>() {
                    @Override
                    public void a(hh.Call<EquipRegResp> call, hh.Response<EquipRegResp> response) {
                        response.toString();
                        DebugLog.log(response.b);
                        // A body whose data cannot be applied, for example when data is null and
                        // any exception follows, falls back to the stored-date check with a reason
                        // text.
                        if (response.b != null) {
                            DebugLog.log(response.b.getData());
                            try {
                                Data data = response.b.getData();
                                // false: this registration used no API key, so authorized is
                                // stored as false.
                                applyEquipResponse(SettingsFragment.this,
                                        data,
                                        false
                                );
                            } catch (Exception e) {
                                checkArmageddonDate(SettingsFragment.this,"Error in reg getData()\n");
                            }
                        } else {
                            checkArmageddonDate(SettingsFragment.this,"Error in reg body == null\n");
                        }

                    }

                    @Override
                    public void b(hh.Call<EquipRegResp> call, Throwable t) {
                        // A transport or conversion failure also ends in the stored-date check,
                        // with the throwable's message appended.
                        checkArmageddonDate(SettingsFragment.this,"Error in reg onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Registers with the API key, trimmed so surrounding spaces are not sent, plus the device id
     * and the same Google token rule as registerEquipment.
     */
    public void registerOwnEquipment(String apiKey,
                                     int rotation,
                                     Map<String, String> fields
    ) {
        String appName = "1.12.15";
        new DeviceUuid(m0());
        String uuid = String.valueOf(DeviceUuid.deviceId);


        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(l0());
        String google_jwt = "";
        if (acct != null && acct.r != null)
            google_jwt = acct.r;

        ApiClientHolder.getInstance().service.registerOwnEquipment(uuid, apiKey.trim(),
                appName,
                google_jwt,
                rotation,
                fields
        ).e0(new hh.Callback<EquipRegResp>() {
            @Override
            public void a(hh.Call<EquipRegResp> call, hh.Response<EquipRegResp> response) {
                response.toString();
                Object data = response.b;
                if (null != data)
                data.toString();
                // For 401, the status text is shown and stored, and registration falls back to
                // registerEquipment with the same uuid, partner and fields. This happens only when
                // licenseStatusPref exists; otherwise nothing further is done.
                if (response.a.q == 401) {
                    if (licenseStatusPref != null) {
                        String status = "API-key \u043d\u0435 \u0432\u0430\u043b\u0438\u0434\u043d\u044b\u0439";
                        licenseStatusPref.Y(status);
                        LicenseStatusStore.putString(preferences, "license_status", status);
                        registerEquipment(uuid, rotation, fields);
                    }
                } else {
                    if (response.b != null) {
                        EquipRegResp equipment = response.b;
                        if (equipment.getData() != null)
                            equipment.getData().toString();
                        try {
                            Data data_ = response.b.getData();
                            // true: the reply came from key-based registration, so authorized is
                            // stored as true.
                            applyEquipResponse(SettingsFragment.this,
                                    data_,
                                    true
                            );
                        } catch (Exception e) {
                            checkArmageddonDate(SettingsFragment.this,"Error in reg-own getData()");
                        }
                    } else {
                        checkArmageddonDate(SettingsFragment.this,"Error in reg-own body == null");
                    }
                }
            }

            @Override
            public void b(hh.Call<EquipRegResp> call, Throwable t) {
                // As in registerEquipment, a failed call falls back to the stored-date check with
                // the message appended.
                checkArmageddonDate(SettingsFragment.this,"Error in reg-own onFailure: " + t.getMessage());
            }

        });
    }

}
