// Stand-in for Apache HttpClient 4 HttpEntityWrapper: forwards every call to the wrapped entity.
package rg;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpEntityWrapper implements zf.HttpEntity {

    /** The wrapped entity. */
    public final zf.HttpEntity o;

    public HttpEntityWrapper(zf.HttpEntity wrappedEntity) {
        this.o = e.Args.g(wrappedEntity, "Wrapped entity");
    }

    @Override
    public InputStream getContent() throws FileNotFoundException {
        return o.getContent();
    }

    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        o.writeTo(outStream);
    }

    @Override
    public boolean isRepeatable() {
        return o.isRepeatable();
    }
}
