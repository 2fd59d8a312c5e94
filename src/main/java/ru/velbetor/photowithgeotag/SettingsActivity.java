/*
 * Runs the settings screen and handles the yearly Google Play subscription. onCreate opens the
 * preferences and places a SettingsFragment in the container. onStart creates a new billing client
 * with the activity as its listener. After a result of 0, the activity asks for the
 * "service_subscription" details and reads the existing "subs" purchases. Each matching purchase
 * is acknowledged, attached to the server under the device id, and followed by a new server
 * registration. onDismiss starts the purchase flow from the cached details. The static helpers
 * check the network, register the device and copy the server's license Data into the shared
 * preferences, which every path reads and writes.
 */
package ru.velbetor.photowithgeotag;

import a3.BillingClientStateListener;
import a3.ConsumeParams;
import a3.ConsumeResponseListener;
import a3.PurchasesUpdatedListener;
import a3.SkuDetailsParams;
import a3.SkuDetailsResponseListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import f.AppCompatActivity;

import hh.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ftp.DateUtils;
import app.ftp.DeviceUuid;
import app.listeners.ActionDialogListener;
import app.listeners.PayLinkListener;
import app.listeners.SettingsFragment;
import app.listeners.EquipRegCallback;
import app.listeners.RegisterOwnerCallback;
import ui.subscription.SubscriptionDialog;
import logging.ErrorLogger;
import api.ApiClientHolder;
import prefs.PreferenceWriter;

import ru.velbetor.photowithgeotag.model.Data;

/**
 * The activity implements the dialog callbacks and every billing listener itself, so it passes
 * `this` wherever a listener is needed and all replies land in the methods below.
 */
public class SettingsActivity
        extends AppCompatActivity
        implements SubscriptionDialog.DialogCallbacks, PurchasesUpdatedListener, a3.AcknowledgePurchaseResponseListener, ConsumeResponseListener, SkuDetailsResponseListener, BillingClientStateListener, a3.PurchaseHistoryResponseListener {
    /**
     * Replaced by a new client on every onStart, and null before the first onStart, so billing
     * calls made earlier would fail.
     */
    public com.android.billingclient.api.BillingClient billingClient;
    /**
     * Holds the last matching SkuDetails from either details callback. It stays null until one
     * arrives, and onDismiss depends on it.
     */
    public SkuDetails serviceSkuDetails;
    /**
     * Set in onCreate. The static helpers read it through context.preferences, so they need an
     * activity that has passed onCreate.
     */
    public SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opens the file named by androidx PreferenceManager's default name in private mode, not a
        // file specific to this activity.
        preferences = this.getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        setContentView(R.layout.settings_layout);
        Toolbar toolbar = findViewById(R.id.app_bar_settings);
        F(toolbar);
        f.ActionBar bar = D();
        bar.m(true);

        androidx.fragment.app.FragmentManagerImpl fragmentManager = z();
        // Builds the transaction on the manager returned by z() and passes it a new
        // SettingsFragment together with the settings_container id.
        FragmentTransaction transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.e(R.id.settings_container, new SettingsFragment());
        transaction.c();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is passed as both the context and the listener, and it is passed again as
        // the listener in the calls that follow.
        billingClient = o8.a_2.f(this, this);
        billingClient.g(this);
        billingClient.e("subs");
        billingClient.e("service_subscription");
        billingClient.d("service_subscription", this);
    }

    /**
     * A null list leaves serviceSkuDetails unchanged. If several entries have a() equal to
     * "service_subscription", the last one in the list is kept. The toString result is discarded.
     */
    @Override
    public void h(
            a3.BillingResult billingResult,
            List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null)
            skuDetailsList.toString();
        if (skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails.a().equals("service_subscription"))
                    serviceSkuDetails = skuDetails;
            }
        }
    }

    /**
     * Nothing happens unless billingResult.a is 0. With 0, this method requests the details and
     * checks the current purchases in that order.
     */
    @Override
    public void i(a3.BillingResult billingResult) {
        String debugMessage = billingResult.b;
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("service_subscription");
            // The query gets a copy of the one-item id list, paired with the "subs" type in
            // params.a.
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            com.android.billingclient.api.BillingClient billingClient =
                    this.billingClient;
            SkuDetailsParams params =
                    new SkuDetailsParams();
            params.a = "subs";
            params.b = skuList1;
            // The lambda has the same body as h, so whichever reply arrives last sets
            // serviceSkuDetails.
            billingClient.f(params, (SkuDetailsResponseListener) (_billingResult, skuDetailsList) -> {
                if (skuDetailsList != null)
                    skuDetailsList.toString();
                if (skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        if (skuDetails.a().equals("service_subscription"))
                            serviceSkuDetails = skuDetails;
                    }
                }
            });
            // The purchase list is read straight from the value returned by
            // billingClient.e("subs"). Only entries whose c() equals "service_subscription" are
            // handled.
            List<Purchase> results = billingClient.e("subs").a;
            if (results != null) {
                results.toString();
            }
            if (results != null) {
                for (Purchase purchase : results) {
                    if (purchase.c().equals("service_subscription")) {
                        handleSubscriptionPurchase(purchase);
                    }
                }
                // Only an empty, non-null list passes false for both keys. A null list, or
                // purchases with a different id, leave both keys untouched.
                if (results.size() == 0) {
                    e.a_2.e(preferences, "g_subs_yearly_active", false);
                    e.a_2.e(preferences, "sub_already_on_another_device", false);
                }
            }
        }

    }

    /**
     * Steps run in this order: build the consume params, acknowledge if needed, attach the
     * purchase on the server, pass true for g_subs_yearly_active, then call billingClient.b. A
     * null b() throws IllegalArgumentException before any server call is made.
     */
    public final void handleSubscriptionPurchase(Purchase purchase) {
        purchase.c();
        // Parameters for consuming the purchase
        String purchaseToken = purchase.b();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams params = new ConsumeParams();
        params.a = purchaseToken;
        ConsumeResponseListener listener = (consumeResult, consumedToken) -> {
            int code = consumeResult.a;
        };
        // Acknowledge a purchased subscription that is not acknowledged yet
        if (purchase.a() == 1 && !purchase.d()) {
            String purchaseToken1 = purchase.b();
            if (purchaseToken1 == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // Acknowledgement only happens when a() is 1 and d() is false. Any other combination
            // skips this block but still reaches the server call.
            a3.AcknowledgePurchaseParams acknowledgePurchaseParams = new a3.AcknowledgePurchaseParams();
            acknowledgePurchaseParams.a = purchaseToken1;

            a3.AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = this;

            billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }

        // The new instance is discarded. It is constructed before DeviceUuid.deviceId is read, and
        // the same id is used in the attach request and in either registration.
        new DeviceUuid(this);
        String id = String.valueOf(DeviceUuid.deviceId);
        // The request carries the device id and the purchase's b() token. The callback's a and b
        // methods handle a server reply and a failure.
        ApiClientHolder.get().api.attachPurchase(id, purchase.b())
                .e0(new hh.Callback<Object>() {
                    @Override
                    public void a(hh.Call<Object> call, Response<Object> response) {
                        response.toString();
                        // A response.a.q of 403 sends true for sub_already_on_another_device, and
                        // any other value sends false. For example, 200 clears the flag.
                        if (response.a.q == 403) {
                            e.a_2.e(preferences, "sub_already_on_another_device", true);
                        } else {
                            e.a_2.e(preferences, "sub_already_on_another_device", false);
                        }
                        // Both a reply and a failure end the same way. With a network present, the
                        // device re-registers by API key when a non-empty key is stored under
                        // pref_api_key, and by device info otherwise. Without a network, nothing
                        // is sent.
                        if (isNetworkAvailable(SettingsActivity.this)) {
                            String pref_apikey = preferences.getString(getString(R.string.pref_api_key), "");
                            if (!pref_apikey.isEmpty()) {
                                registerWithApiKey(SettingsActivity.this, id, pref_apikey);
                            } else {
                                registerWithDeviceInfo(SettingsActivity.this, id);
                            }
                        }
                    }

                    // A failed call leaves sub_already_on_another_device as it was, because only a
                    // reply changes it.
                    @Override
                    public void b(hh.Call<Object> call, Throwable t) {
                        if (isNetworkAvailable(SettingsActivity.this)) {
                            String pref_apikey = preferences.getString(getString(R.string.pref_api_key), "");
                            if (!pref_apikey.isEmpty()) {
                                registerWithApiKey(SettingsActivity.this, id, pref_apikey);
                            } else {
                                registerWithDeviceInfo(SettingsActivity.this, id);
                            }
                        }
                    }
                });

        // True is passed at the end of this method whatever the server later replies, and before
        // billingClient.b runs with the consume params built at the top.
        e.a_2.e(preferences, "g_subs_yearly_active", true);
        billingClient.b(params, listener);
    }

    /**
     * Applies the same filter as i: with a 0 result and a non-null list, each purchase whose c()
     * is "service_subscription" goes to handleSubscriptionPurchase. The other values read per
     * purchase are not used.
     */
    @Override
    public void m(a3.BillingResult billingResult, List<Purchase> list) {
        if (billingResult.a == 0 && list != null) {
            for (com.android.billingclient.api.Purchase purchase : list) {
                String hasMul = purchase.c();
                String token = purchase.b();
                int purchaseState = purchase.a();
                boolean isAcknolodged = purchase.d();
                String orderId = purchase.c.optString("orderId");
                boolean isAutoRenewing = purchase.c.optBoolean("autoRenewing");
                String developerPayload = purchase.c.optString("developerPayload");
                long purchaseTime = purchase.c.optLong("purchaseTime");
                if (purchase.c().equals("service_subscription"))
                    handleSubscriptionPurchase(purchase);
            }
        }
    }

    /**
     * The purchase flow starts only when details are already cached. If onDismiss runs before
     * either details reply, the user gets the retry toast instead.
     */
    @Override
    public void onDismiss() {
        if (serviceSkuDetails != null) {
            a3.BillingFlowParams.Builder billingFlowParams =
                    new a3.BillingFlowParams.Builder();
            ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(serviceSkuDetails);
            billingFlowParams.a = skuDetailsParamsList;

            // Launch the purchase flow
            int responseCode = billingClient.c(this, billingFlowParams.a()).a;
            // Each code has its own handling: -2 shows a toast, -1 calls billingClient.g again,
            // and 3 shows a dialog. Every other code, including 0, does nothing further here.
            switch (responseCode) {
                case -2: {
                    // Google subscriptions are not available on this device, show a message
                    Toast.makeText(getApplicationContext(), "Google-подписки недоступны на Вашем устройстве", Toast.LENGTH_LONG).show();
                    break;
                }
                case -1: {
                    // Billing service disconnected: connect again
                    billingClient.g(this);
                    break;
                }
                case 3: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    // The message begins with license_status in lower case, or with nothing if
                    // that key is empty.
                    builder.setMessage("Подписка " + preferences.getString("license_status", "").toLowerCase() +
                            "Google подписки не поддреживаются вашим устройством, используйте платформу web-dk");
                    // Both buttons get listeners built with this activity and choice 1. Cancelling
                    // the dialog only dismisses it.
                    builder.setPositiveButton("Перейти в web-dk",
                            new ActionDialogListener(this, 1));
                    builder.setNegativeButton("Продолжить без подписки",
                            new PayLinkListener(this, 1));
                    builder.setOnCancelListener(DialogInterface::dismiss);
                    // The dialog is skipped while the activity is finishing, because showing a
                    // window on a closing activity can throw.
                    if (!isFinishing())
                        builder.show();
                    break;
                }
                default:
                    break;
            }
        } else {
            Toast.makeText(this, "Ошибка во время обработки запроса. Попробуйте позже", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the web payment link from the device id and the stored user_email. Uri.encode escapes
     * the email, so "a+b@x" becomes "a%2Bb%40x" and cannot break the query. A missing email
     * becomes an empty parameter.
     */
    @Override
    public void onConfirm() {
        new DeviceUuid(this);
        String url = "https://photo-service.example/pay-photo?equipment_id=" + String.valueOf(DeviceUuid.deviceId)
                + "&email=" + Uri.encode(preferences.getString("user_email", ""));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Any exception from startActivity, such as having no app that handles ACTION_VIEW, is
        // logged and shown as a toast instead of closing the screen.
        try {
            startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.log(e, "Settings onCreatePreferences: ");
            Toast.makeText(this, "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void t(a3.BillingResult billingResult, String purchaseToken) {
        String debugMessage = billingResult.b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes this activity. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void l(a3.BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        if (list != null)
            list.toString();
    }

    @Override
    public void e(a3.BillingResult billingResult) {
    }

    @Override
    public void onChoice(int choice) {
    }

    @Override
    public void s() {

    }
    /**
     * Returns true only when an active network exists and reports itself connected. Any exception,
     * including a null cm or missing permission, leaves the result false. getActiveNetworkInfo is
     * called twice, so the two calls can see different networks.
     */
    public static boolean isNetworkAvailable(SettingsActivity context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isActiveConnected = false;
        try {
            isActiveConnected = cm.getActiveNetworkInfo() != null &&
                    cm.getActiveNetworkInfo().isConnected();
        }
        catch (Exception e){
            // treated as no connection
        }
        return isActiveConnected;
    }
    /**
     * gName is account.r, or "" when there is no signed-in account or r is null. A non-numeric
     * id_partner_pref such as "abc" is logged and partner stays 0. The key is trimmed, and
     * RegisterOwnerCallback handles the reply with the same uuid.
     */
    public static void registerWithApiKey(SettingsActivity context, String device_uuid, String apiKey){
        GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(context);
        String gName = account != null && account.r != null ? account.r : "";
        int partner = 0;
        try {
            partner = Integer.parseInt(context.preferences.getString("id_partner_pref", "0"));
        } catch (Exception e) {
            ErrorLogger.log(e,"webDkRegister: ");
        }
        HashMap<String, String> params = new HashMap<>();
        ApiClientHolder.get().api.registerOwner(device_uuid, apiKey.trim(), "1.12.15", gName, partner, params).e0(new RegisterOwnerCallback(context, device_uuid));
    }
    public static final int NO_ERROR = 0;

    public static void registerWithDeviceInfo(SettingsActivity context, String device_uuid) {
        // Joins the five build fields with spaces. For example, brand "brandx", device "devx",
        // maker "MakerX", model "M1" and SDK 30 give "brandx devx MakerX M1 30".
        String device_info = android.os.Build.BRAND + " " + android.os.Build.DEVICE + " " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " " + android.os.Build.VERSION.SDK_INT;
        GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(context);
        String gName = account != null && account.r != null ? account.r : "";
        int partner = 0;
        try {
            partner = Integer.parseInt(context.preferences.getString("id_partner_pref", "0"));
        } catch (Exception e) {
            ErrorLogger.log(e, "webDkRegister: ");
        }
        HashMap<String, String> params = new HashMap<>();
        ApiClientHolder.get().api.registerEquipment(device_uuid, device_info, "1.12.15", gName, partner, params)
                .e0(new EquipRegCallback(context));

    }

    /**
     * Copies a server Data reply into the preferences. The authorized key comes from the
     * licenseStatus argument, while the branches below test data.isLicenseStatus(), so the two can
     * disagree.
     */
    public static void saveLicenseData(SettingsActivity context, Data data, boolean licenseStatus, double balance) {
        boolean isDeviceLocked = false;
        boolean isOwnerless = String.valueOf(data.getOwner()).equals("0");

        boolean isLicenseTrueBefore = context.preferences.getBoolean("authorized", false);

        String ip_camera1_url = data.getIp_camera1_url();
        // A null camera URL keeps the previously stored one instead of clearing it.
        if (ip_camera1_url != null) {
            PreferenceWriter.putString(context.preferences, "ip_camera1_url_pref", ip_camera1_url);
        }
        String ip_camera2_url = data.getIp_camera2_url();
        if (ip_camera2_url != null) {
            PreferenceWriter.putString(context.preferences, "ip_camera2_url_pref", ip_camera2_url);
        }

        String uuid = String.valueOf(data.getId());
        context.preferences.edit()
                .putFloat("balance", (float) balance)
                .putString("date_of_armageddon", data.getLic())
                .putInt("eqip_id", data.getId())
                .putInt("owner_id", data.getOwner())
                .putBoolean("authorized", licenseStatus)
                .apply();
        // With a licensed Data, advertisements are turned on, the watermark is turned off, and the
        // freeze flag is sent as true only when getCoordfix() is nonzero and licenseStatus is
        // true.
        if (data.isLicenseStatus()) {
            context.preferences.edit()
                    .putBoolean("is_advertisement_enabled", true)
                    .putBoolean("watermark_enabled", false)
                    .apply();
            isDeviceLocked = data.getCoordfix() != 0;
            isDeviceLocked = isDeviceLocked && licenseStatus;
            e.a_2.e(context.preferences, "is_freeze_device", isDeviceLocked);

            context.preferences.edit().putInt("device_id", data.getId()).apply();
            // Latitude is stored only when it parses, lies within ±90 and is above 1.0. For
            // example, "55.75" is stored, while "0.5", "-33.9", "NaN", an empty or null value, or
            // "abc" clear is_freeze_device.
            if (data.getLatitude() != null && !data.getLatitude().isEmpty()) {
                try {
                    double lat = Double.parseDouble(data.getLatitude());
                    if (lat > 90.0 || lat < -90.0 || !(lat > 1.0))
                        context.preferences.edit().putBoolean("is_freeze_device", false).apply();
                    else
                        context.preferences.edit().putString("distance_to_new_york", data.getLatitude()).apply();
                } catch (NumberFormatException ex) {
                    ErrorLogger.log(ex, "onResponse: ");
                    e.a_2.e(context.preferences, "is_freeze_device", false);
                }
            } else
                e.a_2.e(context.preferences, "is_freeze_device", false);

            // Longitude follows the same rules within ±180. For example, "37.6" is stored, and
            // "-0.1" clears is_freeze_device, so a set freeze flag can only survive when both
            // coordinates pass.
            if (data.getLongitude() != null && !data.getLongitude().isEmpty()) {
                try {
                    double lon = Double.parseDouble(data.getLongitude());
                    if (lon > 180.0 || lon < -180.0 || !(lon > 1.0))
                        context.preferences.edit().putBoolean("is_freeze_device", false).apply();
                    else
                        context.preferences.edit().putString("distance_to_san_fran", data.getLongitude()).apply();
                } catch (NumberFormatException ex) {
                    ErrorLogger.log(ex, "onResponse: ");
                    e.a_2.e(context.preferences, "is_freeze_device", false);
                }
            } else
                e.a_2.e(context.preferences, "is_freeze_device", false);
        } else {
            if (!context.preferences.getString("date_of_armageddon", "").isEmpty()) {
                //No license currently
                String buyStr = DateUtils.isoToDotDate(data.getLic());
            }
        }
        //Self SERVICE
        try {
            // A positive getEnableSelfAPI() takes the URL from the server and turns off
            // manual_set_url. Otherwise set_url_from_server becomes false, and the own-service
            // switch and URL are cleared only when the user had not entered a URL manually. Any
            // exception here is printed and skipped, so the partner step still runs.
            if (data.getEnableSelfAPI() > 0) {
                context.preferences.edit()
                        .putBoolean(context.getString(R.string.send_to_own_service_pref), true)
                        .putString(context.getString(R.string.url_pref), data.getUrlSelfAPI())
                        .putBoolean("set_url_from_server", true)
                        .putBoolean("manual_set_url", false).apply();
            } else {
                boolean is_manual = context.preferences.getBoolean("manual_set_url", false);
                context.preferences.edit()
                        .putBoolean("set_url_from_server", false).apply();
                if (is_manual) { //user filled url - do nothing with self-url setting
                } else {
                    context.preferences.edit()
                            .putBoolean(context.getString(R.string.send_to_own_service_pref), false)
                            .putString(context.getString(R.string.url_pref), "")
                            .apply();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
//PARTNER
        if (data.getPartner() > 0) {
            context.preferences.edit()
                    .putString("id_partner_pref", String.valueOf(data.getPartner()))
                    .putBoolean("lock_partner", true)
                    .apply();

        } else if (data.getPartner() == 0) {
            context.preferences.edit()
                    .remove("id_partner_pref")
                    .putBoolean("lock_partner", false)
                    .apply();

        }
        if (data.isLicenseStatus()) {
            String date = context.preferences.getString("date_of_armageddon", "");
            boolean isLessMonth = DateUtils.isRecentDate(date);
        }


        String datetime = DateUtils.isoToDotDate(data.getLic());

    }
}
