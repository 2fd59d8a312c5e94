package kg;

import java.io.IOException;
import java.net.Socket;

@Deprecated
public interface n_2  extends zf.h_2, zf.n_2 {

    boolean b();

    void T(Socket socket, zf.m_2 endpoint) throws IOException;

    /**
     * Unlike T(), also takes a resolved-address flag and parameters.
     */
    void A0(
            Socket socket,
            zf.m_2 target,
            boolean resolvedAddr,
            bh.d_2 params) throws IOException;

    Socket Q();

    void Z(boolean secure, bh.d_2 params) throws IOException;

}
