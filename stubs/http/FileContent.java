// Stand-in for google-http-client's FileContent: a file with its media type.
package http;

import java.io.File;

public class FileContent {
    public final String mimeType;
    public final File file;

    public FileContent(String mimeType, File file) {
        this.mimeType = mimeType;
        this.file = file;
    }
}
