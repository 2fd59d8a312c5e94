/*
 * Parses one binary image record from JSON and passes byte arrays through unchanged. The three
 * shared instances hold no state and behave identically.
 */
package app.core;

import android.util.Base64;
import android.util.JsonReader;

import codec.Codec;
import json.ReportJsonTransform;
import model.BinaryImage;
import model.Report;
import transform.Transformer;

import java.io.IOException;

public final class JsonObjectAdapter implements ReportJsonTransform.ObjectParser, Codec.Settings.BytesConverter, Transformer {
    public static final JsonObjectAdapter INSTANCE = new JsonObjectAdapter();
    public static final JsonObjectAdapter NULLABLE_INSTANCE = new JsonObjectAdapter();
    public static final JsonObjectAdapter BYTES_INSTANCE = new JsonObjectAdapter();

    // Reads one binary image entry; base address, size and name are required.
    @Override
    public Object readObject(JsonReader reader) throws IOException {
        reader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        // Keys may appear in any order; a key seen twice keeps its last value.
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name":
                    name = reader.nextString();
                    // Only a name that reads as null stops parsing here; a missing name is
                    // reported below together with the other required fields.
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "size":
                    size = reader.nextLong();
                    continue;
                case "uuid": {
                    // The uuid arrives as Base64 without line breaks and is decoded to bytes, then
                    // turned into text with the report charset; a malformed string makes
                    // Base64.decode throw IllegalArgumentException.
                    byte[] bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    uuid = new String(bytes, Report.CHARSET);
                    continue;
                }
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    continue;
                default:
                    // Unknown keys are skipped with their whole value, so nested objects there do
                    // not break parsing.
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // Names of missing fields are gathered in a fixed order. For example, with baseAddress and
        // name absent the message reads "Missing required properties: baseAddress name".
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = missing + " size";
        }
        if (name == null) {
            missing = missing + " name";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // uuid stays null when absent, since it is optional.
        return new BinaryImage(baseAddress, size, name, uuid, null);
    }

    @Override
    public Object writeBytes(Object obj) {
        // The same array is returned; no copy is made.
        return (byte[]) obj;
    }
}
