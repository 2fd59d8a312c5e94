/*
 * Lets a LegacySocketFactory be used where a LayeredSocketFactory is expected. The createSocket,
 * connectSocket and isSecure calls go to the wrapped delegate with their arguments unchanged.
 * Scheme wraps legacy factories in this adapter, which is why such schemes count as layered.
 */
package net.jalvaria;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import params.ConnectionParams;

/**
 * Adapts {@link LegacySocketFactory} to {@link LayeredSocketFactory} interface.
 */
@Deprecated
public class LegacyLayeredSocketFactory implements LayeredSocketFactory {

    public final LegacySocketFactory delegate;

    public LegacyLayeredSocketFactory(final LegacySocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(final ConnectionParams context) throws IOException {
        return delegate.createSocket(context);
    }

    @Override
    public Socket connectSocket(final Socket sock,
                                final InetSocketAddress remoteAddress,
                                final InetSocketAddress localAddress,
                                final ConnectionParams context) throws IOException {
        return delegate.connectSocket(sock, remoteAddress, localAddress, context);
    }

    @Override
    public Socket layerSocket(
            final Socket socket, final String target, final int port, final ConnectionParams context) throws IOException {
        // Drops the ConnectionParams and always passes autoClose as true, so callers cannot choose
        // either through this adapter.
        return delegate.createSocket(socket, target, port, true);
    }

    @Override
    public boolean isSecure(final Socket socket) {
        return delegate.isSecure(socket);
    }
}
