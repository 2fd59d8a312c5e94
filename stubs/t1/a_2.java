// Stand-in for androidx.exifinterface.media.ExifInterface (obfuscated name), over android.media.ExifInterface.
package t1;

import android.media.ExifInterface;

import java.io.IOException;

public class a_2 {
    public final ExifInterface exif;

    public a_2(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public int h(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }

    public double[] l() {
        float[] latLong = new float[2];
        return exif.getLatLong(latLong) ? new double[]{latLong[0], latLong[1]} : null;
    }
}
