package kg;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps an entity to release the underlying managed connection
 * when the content has been consumed.
 */
@Deprecated
public class BasicManagedEntity extends rg.HttpEntityWrapper implements ConnectionReleaseTrigger {

    /** The connection we are wrapping. */
    public ManagedClientConnection p;

    /** True if connection should be kept alive, false otherwise. */
    public final boolean q;

    public BasicManagedEntity(
            final zf.HttpEntity entity, final ManagedClientConnection connection, final boolean reuse) {
        super(entity);
        e.Args.g(connection, "Connection");
        this.p = connection;
        this.q = reuse;
    }

    /**
     * Clears p in finally, so p is dropped even if i() throws, and a second call does nothing.
     */
    public void a()
    {
        ConnectionReleaseTrigger connection = this.p;
        if (connection != null) {
            try {
                connection.i();
            } finally {
                this.p = null;
            }
        }
    }

    @Override
    public void d() throws IOException
    {
        // Same pattern as a(), but through d(), which may throw IOException. p is still cleared
        // first.
        ConnectionReleaseTrigger connection = this.p;
        if (connection != null) {
            try {
                connection.d();
            } finally {
                this.p = null;
            }
        }
    }

    /**
     * Returns the wrapped content stream, which reports back to this entity.
     * @return InputStream
     */
    @Override
    public InputStream getContent() throws FileNotFoundException
    {
        return new EofSensorInputStream(o.getContent(), this);
    }

    /**
     * Writes the contents to an output stream, then hands the connection
     * back according to the reuse flag and releases it via {@link #a()}.
     *
     * @param outStream the OutputStream to write to
     */
    @Override
    public void writeTo(final OutputStream outStream) throws IOException
    {
        o.writeTo(outStream);
        ManagedClientConnection connection = this.p;
        if (connection != null) {
            try {
                // With reuse set, the wrapped entity goes to o8.a_2.d before t0(). Otherwise only
                // T0() is called.
                if (q) {
                    o8.a_2.d(o);
                    this.p.t0();
                } else {
                    connection.T0();
                }
            } finally {
                // Runs in finally, so p is cleared even when t0(), T0() or o8.a_2.d throws.
                a();
            }
        }
    }

    @Override
    public void i()
    {
        if (p != null) {
            try {
                if (q) {
                    o8.a_2.d(o);
                    p.t0();
                } else {
                    p.T0();
                }
            } catch (IOException ex) {
                throw new java.io.UncheckedIOException(ex);
            } finally {
                a();
            }
        }
    }

    @Override
    public boolean isRepeatable()
    {
        // Always false, because the content comes from one connection-backed entity.
        return false;
    }
}
