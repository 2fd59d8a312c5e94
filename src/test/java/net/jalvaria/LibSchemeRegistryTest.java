package net.jalvaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.Test;

import params.ConnectionParams;

public class LibSchemeRegistryTest {

    static class Legacy implements LegacySocketFactory {
        Socket layeredOver;
        String host;
        int port;
        boolean autoClose;

        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
            this.layeredOver = socket;
            this.host = host;
            this.port = port;
            this.autoClose = autoClose;
            return socket;
        }

        public Socket createSocket(ConnectionParams context) {
            return new Socket();
        }

        public Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local, ConnectionParams context) {
            return socket;
        }

        public boolean isSecure(Socket socket) {
            return true;
        }
    }

    @Test
    public void registersAndLooksUpSchemesByLowercaseName() {
        SchemeRegistry registry = new SchemeRegistry();
        Scheme https = new Scheme("HTTPS", 443, new Legacy());
        assertNull(registry.register(https));
        assertSame(https, registry.getScheme("https"));
        assertEquals("https:443", https.toString());

        Scheme again = new Scheme("https", 443, new Legacy());
        assertEquals(https, again);
        assertEquals(https.hashCode(), again.hashCode());
        assertSame(https, registry.register(again));
        assertSame(again, registry.getScheme("https"));

        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> registry.getScheme("HTTPS"));
        assertEquals("Scheme 'HTTPS' not registered.", missing.getMessage());
        assertEquals("Scheme name may not be null",
                assertThrows(IllegalArgumentException.class, () -> registry.getScheme(null)).getMessage());
        assertEquals("Port is invalid",
                assertThrows(IllegalArgumentException.class, () -> new Scheme("http", 0x10000, new Legacy())).getMessage());
    }

    @Test
    public void legacyFactoryIsWrappedAsLayered() throws Exception {
        Legacy legacy = new Legacy();
        Scheme scheme = new Scheme("https", 443, legacy);
        assertTrue(scheme.layered);
        Socket plain = new Socket();
        assertSame(plain, ((LayeredSocketFactory) scheme.socketFactory).layerSocket(plain, "example.org", 8443, null));
        assertSame(plain, legacy.layeredOver);
        assertEquals("example.org", legacy.host);
        assertEquals(8443, legacy.port);
        assertTrue(legacy.autoClose);
        assertTrue(scheme.socketFactory.isSecure(plain));

        SocketFactory basic = new SocketFactory() {
            public Socket createSocket(ConnectionParams context) {
                return null;
            }

            public Socket connectSocket(Socket s, InetSocketAddress r, InetSocketAddress l, ConnectionParams c) {
                return s;
            }

            public boolean isSecure(Socket s) {
                return false;
            }
        };
        Scheme http = new Scheme("http", 80, basic);
        assertFalse(http.layered);
        assertSame(basic, http.socketFactory);
        assertFalse(http.equals(new Scheme("http", 80, legacy)));
    }
}
