// Stand-in for two library outlines under one obfuscated name: Apache HttpClient 4 EntityUtils.consume and the Play Billing BillingClient builder.
package o8;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 {

    public static com.android.billingclient.api.BillingClient f(Context context, a3.PurchasesUpdatedListener listener) {
        return new com.android.billingclient.api.BillingClientImpl(context, listener);
    }

    /** Reads the entity's content to its end and closes it. */
    public static void d(zf.HttpEntity entity) throws IOException {
        InputStream in = entity.getContent();
        if (in != null) {
            try {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1) {
                }
            } finally {
                in.close();
            }
        }
    }
}
