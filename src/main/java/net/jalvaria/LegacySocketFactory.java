package net.jalvaria;

import java.io.IOException;
import java.net.Socket;

/**
 * Socket factory that can create a socket over an existing one.
 */
@Deprecated
public interface LegacySocketFactory extends SocketFactory {

    /**
     * LegacyLayeredSocketFactory always calls this with autoClose set to true.
     */
    Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException;

}
