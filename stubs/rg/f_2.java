// Stand-in for Apache HttpClient 4 HttpEntityWrapper: forwards every call to the wrapped entity.
package rg;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class f_2 implements zf.j_2 {

    /** The wrapped entity. */
    public final zf.j_2 o;

    public f_2(zf.j_2 wrappedEntity) {
        this.o = e.d_2.g(wrappedEntity, "Wrapped entity");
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
