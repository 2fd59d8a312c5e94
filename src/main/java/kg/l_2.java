package kg;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * a_2 calls g_2's d() or i() on this, and t0() or T0() on it in writeTo.
 */
@Deprecated
public interface l_2 extends k_2, m_2, g_2
{
    void c1(Object callReference);

    /**
     * timeout is read in tunit.
     */
    void p0(long timeout, TimeUnit tunit);


    void z0(
            mg.a_2 route,
            ch.e_2 request,
            bh.d_2 params)
            throws IOException;


    void E0(ch.e_2 request, bh.d_2 params) throws IOException;

    void i0(boolean headOnly, bh.d_2 params) throws IOException;

    @Override
    mg.a_2 p();

    void T0();

    void t0();
}
