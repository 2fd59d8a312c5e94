package app.prefs;

/**
 * Same writer as prefs.PreferenceWriter.
 */
public class PreferenceWriter extends prefs.PreferenceWriter {
}
