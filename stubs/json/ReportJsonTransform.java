// Stand-in for Crashlytics CrashlyticsReportJsonTransform: the report encoder and the parser of one JSON object.
package json;

import android.util.JsonReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import encoding.DataEncoder;
import model.Report;

public final class ReportJsonTransform {

    /** Writes the report's text to the file. */
    public static final DataEncoder ENCODER = (data, file, options) -> {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(data).getBytes(Report.CHARSET));
            return true;
        } catch (IOException e) {
            return false;
        }
    };

    public interface ObjectParser {

        Object readObject(JsonReader reader) throws IOException;
    }
}
