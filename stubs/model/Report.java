// Stand-in for Crashlytics CrashlyticsReport.
package model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Report {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
