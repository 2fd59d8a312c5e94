package handlers;

import logging.ErrorLogger;

/**
 * Logs a failed share of an uploaded Drive file; the work result is already set by then.
 */
public final class ShareLinkErrorHandler implements q6.OnFailureListener {
    public static final ShareLinkErrorHandler INSTANCE = new ShareLinkErrorHandler();

    @Override
    public final void g(Exception exception) {
        ErrorLogger.error(exception, "Share link failed.");
    }
}
