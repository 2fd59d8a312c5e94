package tracking;

import android.content.Context;

import api.ApiClientHolder;
import logging.ErrorLogger;

/**
 * Reports install referrers and shared Drive links to the app server. Both calls are enqueued and
 * return at once; failures are only logged.
 */
public class ReferrerTracker {
    public static void trackReferrer(Context ctx, String deviceUuid, int siteId, boolean flag) {
        ApiClientHolder.get().api.trackReferrer(deviceUuid, siteId, flag).e0(logged("trackReferrer: "));
    }

    public static void sendLink(String deviceUuid, String link, String apiKey) {
        ApiClientHolder.get().api.sendLink(deviceUuid, link, apiKey).e0(logged("sendLink: "));
    }

    static hh.Callback<Object> logged(String what) {
        return new hh.Callback<Object>() {
            @Override
            public void a(hh.Call<Object> call, hh.Response<Object> response) {
                if (response.a.q / 100 != 2) ErrorLogger.info(what + response.a.q);
            }

            @Override
            public void b(hh.Call<Object> call, Throwable t) {
                ErrorLogger.log(t, what);
            }
        };
    }
}
