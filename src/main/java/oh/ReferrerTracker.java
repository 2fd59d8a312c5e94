package oh;

/**
 * The referrer tracker under the name PhotoTOApplication uses.
 */
public class ReferrerTracker extends tracking.ReferrerTracker {
}
