package app.store;

/**
 * Same writer as prefs.PreferenceWriter.
 */
public class LicenseStatusStore extends prefs.PreferenceWriter {
}
