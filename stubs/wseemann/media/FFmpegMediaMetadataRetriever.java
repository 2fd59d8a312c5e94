// Stand-in for wseemann.media.FFmpegMediaMetadataRetriever: a plain reader that takes the first JPEG frame of an
// http(s) source (a still image or an MJPEG stream) and decodes it with BitmapFactory.
package wseemann.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FFmpegMediaMetadataRetriever {
    private HttpURLConnection connection;
    private byte[] frame;

    /** Opens the source and reads its first frame; an unusable URL or source gives IllegalArgumentException. */
    public void setDataSource(String path) {
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            frame = readJpeg(new BufferedInputStream(connection.getInputStream()));
        } catch (IOException | ClassCastException e) {
            release();
            throw new IllegalArgumentException("setDataSource failed: " + path, e);
        }
    }

    /** Copies the first SOI ... EOI, counting nested SOI/EOI pairs so an embedded thumbnail does not end it. */
    static byte[] readJpeg(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int depth = 0;
        int previous = -1;
        int b;
        while ((b = in.read()) != -1) {
            if (depth > 0) {
                out.write(b);
            }
            if (previous == 0xFF && b == 0xD8) {
                if (depth++ == 0) {
                    out.write(0xFF);
                    out.write(0xD8);
                }
            } else if (previous == 0xFF && b == 0xD9 && depth > 0 && --depth == 0) {
                return out.toByteArray();
            }
            previous = b;
        }
        throw new EOFException("No complete JPEG frame");
    }

    public Bitmap getFrameAtTime() {
        return frame == null ? null : BitmapFactory.decodeByteArray(frame, 0, frame.length);
    }

    public Bitmap getFrameAtTime(long timeUs) {
        return getFrameAtTime();
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        return getFrameAtTime();
    }

    public void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
