// Stand-in for Glide ByteBufferUtil.toFile.
package buffers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFiles {

    /** Writes the whole buffer, from position 0, to the file. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.getChannel().write(buffer);
        }
    }
}
