package kg;

import javax.net.ssl.SSLSession;

/**
 * A connection that exposes its SSL session.
 */
public interface ManagedHttpClientConnection extends zf.HttpConnection, zf.HttpInetConnection {

    /**
     * The only member added to the two zf interfaces.
     */
    SSLSession I0();
}
