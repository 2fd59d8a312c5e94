package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.velbetor.photowithgeotag.SettingsScreenTest.await;
import static ru.velbetor.photowithgeotag.SettingsScreenTest.enterText;
import static ru.velbetor.photowithgeotag.SettingsScreenTest.open;
import static ru.velbetor.photowithgeotag.SettingsScreenTest.row;
import static ru.velbetor.photowithgeotag.SettingsScreenTest.summary;
import static ru.velbetor.photowithgeotag.SettingsScreenTest.uuid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {
    final AppServer server = new AppServer();
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);

    @Before
    public void setUp() throws IOException {
        server.start();
        System.setProperty("photo.api.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("photo.api.url");
        server.stop();
        purchases().clear();
    }

    @Test
    public void apiKeyRegistersTheDeviceWithItsOwnerAndTheLicenceStaysOff() throws Exception {
        int owner = server.addOwner("key-1");
        enterText(open(), "API-key", " key-1 ");
        await(() -> prefs.getInt("eqip_id", 0) > 0);

        AppServer.Device device = server.device(uuid(context));
        assertEquals(owner, device.owner);
        assertEquals("1.12.15", device.appVersion);
        assertEquals(device.id, prefs.getInt("eqip_id", 0));
        assertEquals(owner, prefs.getInt("owner_id", 0));
        assertTrue(prefs.getBoolean("authorized", false));
        assertFalse(prefs.getBoolean("is_advertisement_enabled", false));
        assertEquals("Не активная", prefs.getString("license_status", null));
        assertTrue(summary(row(open(), "Статус лицензии")).endsWith("ID : " + device.id));
    }

    @Test
    public void rejectedApiKeyFallsBackToDeviceRegistration() throws Exception {
        SettingsActivity activity = open();
        enterText(activity, "API-key", "wrong");
        await(() -> prefs.getInt("eqip_id", 0) > 0);

        assertEquals(0, server.device(uuid(context)).owner);
        assertEquals("API-key не валидный", summary(row(activity, "Статус лицензии")));
        assertFalse(prefs.getBoolean("authorized", true));
        assertFalse(prefs.getBoolean("is_advertisement_enabled", false));
    }

    @Test
    public void unpaidSubscriptionOffersWebPaymentOrWatermark() {
        SettingsActivity activity = open();
        row(activity, "Статус лицензии").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.subGBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().endsWith("используйте платформу web-dk"));
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("watermark_enabled", false));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("/pay-photo?equipment_id=" + uuid(context)));
        assertFalse(prefs.getBoolean("g_subs_yearly_active", true));
        assertFalse(prefs.getBoolean("is_advertisement_enabled", false));
    }

    /** The billing stand-in's own (always empty) purchase list, reached by test code alone. */
    @SuppressWarnings("unchecked")
    private static List<Purchase> purchases() throws Exception {
        Field field = BillingClientImpl.class.getDeclaredField("purchases");
        field.setAccessible(true);
        return (List<Purchase>) field.get(null);
    }

    @Test
    public void paidPurchaseIsBoundButTheServerGrantsNoLicence() throws Exception {
        // paid only here, in test code
        purchases().add(new Purchase(
                "{\"productId\":\"service_subscription\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}"));
        prefs.edit().putString("pref_api_key", "wrong").commit();
        open();
        await(() -> prefs.getInt("eqip_id", 0) > 0);

        AppServer.Device device = server.device(uuid(context));
        assertEquals(Collections.singletonList("token-1"), device.purchaseTokens);
        assertTrue(prefs.getBoolean("sub_already_on_another_device", false));
        assertEquals("API-key не валидный", prefs.getString("license_status", null));
        assertEquals(device.id, prefs.getInt("eqip_id", 0));
        assertFalse(prefs.getBoolean("authorized", true));
        assertFalse(prefs.getBoolean("is_advertisement_enabled", false));
        assertFalse(prefs.contains("device_id"));
    }
}
