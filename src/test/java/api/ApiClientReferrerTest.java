package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.AppServer;
import ru.velbetor.photowithgeotag.R;
import upload.LinkReportListener;

@RunWith(RobolectricTestRunner.class)
public class ApiClientReferrerTest {
    private final AppServer server = new AppServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        server.start();
        System.setProperty("photo.api.url", server.url());
        context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE).edit()
                .putString("device_id", "6f1c2b7e-1d2a-4c59-9b0e-2a4f8d1e3c55").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("photo.api.url");
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sharedLinkAndReferrerReachTheAppServer() throws Exception {
        server.addOwner("key-1");
        SharedPreferences prefs = context.getSharedPreferences("link_report", Context.MODE_PRIVATE);
        prefs.edit().putString(context.getString(R.string.pref_api_key), "key-1")
                .putBoolean(context.getString(R.string.send_to_web_dk_pref), true).commit();

        new LinkReportListener(prefs, context, "file-7").c(null);
        oh.ReferrerTracker.trackReferrer(context, "device-1", 42, true);

        await(() -> !server.links("key-1").isEmpty() && server.device("device-1") != null);
        assertEquals(Collections.singletonList("https://drive.google.com/file/d/file-7/view?usp=sharing"),
                server.links("key-1"));
        assertEquals(Collections.singleton(42), server.device("device-1").siteIds);
    }

    @Test
    public void callsReportStatusOnMainLooperAndFailWithoutUrl() throws Exception {
        String uuid = "device-2";
        AtomicReference<Object> outcome = new AtomicReference<>();
        hh.Callback<Object> callback = new hh.Callback<Object>() {
            @Override
            public void a(hh.Call<Object> call, hh.Response<Object> response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                assertNull(response.b);
                outcome.set(response.a.q);
            }

            @Override
            public void b(hh.Call<Object> call, Throwable t) {
                outcome.set(t);
            }
        };

        ApiClientHolder.get().api.attachPurchase(uuid, "purchase-1").e0(callback);
        await(() -> outcome.get() != null);
        assertEquals(403, outcome.get());
        assertEquals(Collections.singletonList("purchase-1"), server.device(uuid).purchaseTokens);

        System.clearProperty("photo.api.url");
        outcome.set(null);
        ApiClientHolder.getInstance().service.disableFix(uuid, "key-1").e0(callback);
        tracking.ReferrerTracker.sendLink(uuid, "https://drive.google.com/file/d/x/view?usp=sharing", "key-1");
        await(() -> outcome.get() != null);
        assertTrue(outcome.get() instanceof IOException);
    }
}
