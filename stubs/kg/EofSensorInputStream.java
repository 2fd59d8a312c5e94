// Stand-in for Apache HttpClient 4 EofSensorInputStream: the entity's stream that hands the connection back at end of stream or on close.
package kg;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class EofSensorInputStream extends FilterInputStream {

    /** The entity told to release its connection; null once it has been told. */
    public BasicManagedEntity watcher;

    public EofSensorInputStream(InputStream in, BasicManagedEntity watcher) {
        super(in);
        this.watcher = watcher;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b == -1) {
            release();
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        if (n == -1) {
            release();
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        release();
    }

    private void release() throws IOException {
        BasicManagedEntity entity = watcher;
        watcher = null;
        try {
            if (entity != null) {
                entity.i();
            }
        } catch (UncheckedIOException e) {
            throw e.getCause();
        } finally {
            in.close();
        }
    }
}
