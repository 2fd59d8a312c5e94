package kg;

import java.io.IOException;
import java.net.Socket;

@Deprecated
public interface OperatedClientConnection  extends zf.HttpConnection, zf.HttpInetConnection {

    boolean b();

    void T(Socket socket, zf.HttpHost endpoint) throws IOException;

    /**
     * Unlike T(), also takes a resolved-address flag and parameters.
     */
    void A0(
            Socket socket,
            zf.HttpHost target,
            boolean resolvedAddr,
            bh.HttpParams params) throws IOException;

    Socket Q();

    void Z(boolean secure, bh.HttpParams params) throws IOException;

}
