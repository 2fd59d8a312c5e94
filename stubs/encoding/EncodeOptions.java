// Stand-in for Glide Options.
package encoding;

public final class EncodeOptions {
}
