package kg;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * BasicManagedEntity calls ConnectionReleaseTrigger's d() or i() on this, and t0() or T0() on it in writeTo.
 */
@Deprecated
public interface ManagedClientConnection extends HttpRoutedConnection, ManagedHttpClientConnection, ConnectionReleaseTrigger
{
    void c1(Object callReference);

    /**
     * timeout is read in tunit.
     */
    void p0(long timeout, TimeUnit tunit);


    void z0(
            mg.HttpRoute route,
            ch.HttpContext request,
            bh.HttpParams params)
            throws IOException;


    void E0(ch.HttpContext request, bh.HttpParams params) throws IOException;

    void i0(boolean headOnly, bh.HttpParams params) throws IOException;

    @Override
    mg.HttpRoute p();

    void T0();

    void t0();
}
