// Stand-in for a library marker type of the Crashlytics JSON transform.
package transform;

public interface Transformer {
}
