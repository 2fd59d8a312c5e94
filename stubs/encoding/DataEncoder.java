// Stand-in for Glide Encoder: writes data to a file.
package encoding;

import java.io.File;

public interface DataEncoder {

    boolean encode(Object data, File file, EncodeOptions options);
}
