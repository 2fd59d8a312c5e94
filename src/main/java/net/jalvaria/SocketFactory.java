package net.jalvaria;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import params.ConnectionParams;

/**
 * Factory for creating and connecting sockets.
 */
@Deprecated
public interface SocketFactory {

    /**
     * Creates a new socket
     * @param context the parameters for the connection
     *
     * @return  the new socket
     */
    Socket createSocket(final ConnectionParams context) throws IOException;

    /**
     * Connects a socket to the given remote address.
     *
     * @param socket    the socket to connect
     * @param remoteAddress the remote internet socket address to which to connect
     * @param localAddress the local internet socket address of the socket to use
     * @param context the parameters for the connection
     *
     * @return  the connected socket
     */
    Socket connectSocket(final Socket socket,
                         final InetSocketAddress remoteAddress,
                         final InetSocketAddress localAddress,
                         final ConnectionParams context)
            throws IOException;

    /**
     * Asked per socket, not per factory. An adapter such as LegacyLayeredSocketFactory forwards
     * the socket unchanged to its delegate.
     */
    boolean isSecure(final Socket socket);

}
