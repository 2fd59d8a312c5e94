/*
 * Writes ints and shorts to the wrapped stream in a chosen byte order, one byte per write call,
 * least significant byte first for little-endian and most significant first for big-endian. The
 * array writes go straight to sink rather than through FilterOutputStream's byte-by-byte loop.
 */
package app.imaging;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class EndianOutputStream extends FilterOutputStream {

    public final OutputStream sink;
    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.sink = out;
        this.byteOrder = byteOrder;
    }

    public void writeInt(int v) throws IOException {
        // For 0x11223344, little-endian writes 44 33 22 11 and big-endian writes 11 22 33 44; a
        // null or any other byteOrder writes nothing.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            sink.write(((v >>> 0) & 0xFF));
            sink.write(((v >>> 8) & 0xFF));
            sink.write(((v >>> 16) & 0xFF));
            sink.write(((v >>> 24) & 0xFF));
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            sink.write(((v >>> 24) & 0xFF));
            sink.write(((v >>> 16) & 0xFF));
            sink.write(((v >>> 8) & 0xFF));
            sink.write(((v >>> 0) & 0xFF));
        }
    }

    public void writeShort(short v) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // A negative short is sign-extended to int before shifting, and the 0xFF mask still
            // yields exactly its two low bytes.
            sink.write(((v >>> 0) & 0xFF));
            sink.write(((v >>> 8) & 0xFF));
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            sink.write(((v >>> 8) & 0xFF));
            sink.write(((v >>> 0) & 0xFF));
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        sink.write(b);
    }

    @Override
    public void write(byte b[], int off, int len) throws IOException {
        sink.write(b, off, len);
    }
}
