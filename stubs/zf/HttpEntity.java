// Stand-in for Apache HttpClient 4 HttpEntity.
package zf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface HttpEntity {

    InputStream getContent() throws FileNotFoundException;

    void writeTo(OutputStream outStream) throws IOException;

    boolean isRepeatable();
}
