// Stand-in for Crashlytics CrashlyticsReportJsonTransform: the parser of one JSON object.
package json;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportJsonTransform {

    public interface ObjectParser {

        Object readObject(JsonReader reader) throws IOException;
    }
}
