package kg;

import javax.net.ssl.SSLSession;

/**
 * A connection that exposes its SSL session.
 */
public interface m_2 extends zf.h_2, zf.n_2 {

    /**
     * The only member added to the two zf interfaces.
     */
    SSLSession I0();
}
