package kg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LibConnectionReleaseTest {

    /** A one-shot entity: every getContent hands out the same stream. */
    static class StreamEntity implements zf.HttpEntity {
        final InputStream content;

        StreamEntity(String text) {
            content = new ByteArrayInputStream(text.getBytes());
        }

        public InputStream getContent() {
            return content;
        }

        public void writeTo(OutputStream out) {
        }

        public boolean isRepeatable() {
            return false;
        }
    }

    static ManagedClientConnection connection(List<String> calls) {
        return (ManagedClientConnection) Proxy.newProxyInstance(ManagedClientConnection.class.getClassLoader(), new Class<?>[]{ManagedClientConnection.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
    }

    @Test
    public void readingToTheEndKeepsTheConnectionForReuse() throws Exception {
        List<String> calls = new ArrayList<>();
        StreamEntity wrapped = new StreamEntity("body and more");
        BasicManagedEntity entity = new BasicManagedEntity(wrapped, connection(calls), true);
        InputStream in = entity.getContent();
        byte[] first = new byte[4];
        assertEquals(4, in.read(first));
        assertEquals(List.of(), calls);
        in.close();
        // Closing early consumes the rest, marks the connection reusable and releases it, once.
        assertEquals(List.of("t0", "i"), calls);
        assertEquals(-1, wrapped.content.read());
        assertNull(entity.p);
        in.close();
        entity.i();
        assertEquals(List.of("t0", "i"), calls);
    }

    @Test
    public void withoutReuseTheConnectionIsUnmarkedAtEndOfStream() throws Exception {
        List<String> calls = new ArrayList<>();
        BasicManagedEntity entity = new BasicManagedEntity(new StreamEntity("x"), connection(calls), false);
        InputStream in = entity.getContent();
        assertEquals('x', in.read());
        assertEquals(-1, in.read());
        assertEquals(List.of("T0", "i"), calls);

        List<String> writeCalls = new ArrayList<>();
        new BasicManagedEntity(new StreamEntity("y"), connection(writeCalls), false).writeTo(new ByteArrayOutputStream());
        assertEquals(List.of("T0", "i"), writeCalls);
    }

    @Test
    public void socketAddressPrintsHostNameAndPort() throws Exception {
        assertEquals("camera.local:8080",
                new HttpInetSocketAddress(new zf.HttpHost("camera.local"), InetAddress.getLoopbackAddress(), 8080).toString());
    }
}
