/*
 * Resolves the Application behind a Context while keeping attribution tags on API 30 and above.
 * withAttributionTag starts from the application context and re-applies the caller's tag if it has
 * one. getApplication starts from that result and unwraps ContextWrapper layers through
 * getBaseContext until it reaches an Application. The nested Api30 class holds the API 30 calls,
 * and every call to it sits behind an SDK check.
 */
package app.imaging;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public final class AttributionContexts {

    /**
     * Returns the application context of the specified context.
     *
     * <p>
     * On API 30 and above the attribution tag of {@code context} is carried over to the result.
     */
    public static Context withAttributionTag(final Context context) {
        final Context application = context.getApplicationContext();
        final Context result;

        if (Build.VERSION.SDK_INT >= 30) {
            String tag = Api30.getAttributionTag(context);
            if (tag != null) {
                result = Api30.createAttributionContext(application, tag);
            } else {
                result = application;
            }
        } else {
            result = application;
        }
        return result;
    }

    public static Application getApplication(Context context) {
        context = withAttributionTag(context);

        // Returns null if the chain reaches a context that is not a ContextWrapper before any
        // Application is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Application) {
                return (Application) context;
            }

            final ContextWrapper wrapper = (ContextWrapper) context;
            context = wrapper.getBaseContext();

            // Re-tagging each unwrapped base with the outer wrapper's tag keeps that tag while
            // stepping inward.
            if (Build.VERSION.SDK_INT >= 30) {
                final String attrTag = Api30.getAttributionTag(wrapper);

                if (attrTag != null) {
                    context = Api30.createAttributionContext(context, attrTag);
                }
            }
        }
        return null;
    }

    public static class Api30 {

        public static Context createAttributionContext(final Context base, final String tag) {
            return base.createAttributionContext(tag);
        }

        public static String getAttributionTag(final Context context) {
            return context.getAttributionTag();
        }
    }
}
