package net.jalvaria;

import java.io.IOException;
import java.net.Socket;

import params.ConnectionParams;

/**
 * Socket factory for creating layered sockets.
 */
@Deprecated
public interface LayeredSocketFactory extends SocketFactory{

    /**
     * Returns a socket connected to the given host that is layered over an
     * existing socket.
     *
     * @param socket               the existing socket
     * @param target               the host to which the socket should be connected
     * @param port                 the port to connect to
     * @param context              the parameters for the connection
     *
     * @return Socket a new socket
     */
    Socket layerSocket(Socket socket, String target, int port, ConnectionParams context)
            throws IOException;

}
