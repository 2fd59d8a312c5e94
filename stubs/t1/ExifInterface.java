// Stand-in for androidx.exifinterface.media.ExifInterface (obfuscated package), over android.media.ExifInterface.
package t1;


import java.io.IOException;

public class ExifInterface {
    public final android.media.ExifInterface exif;

    public ExifInterface(String path) throws IOException {
        exif = new android.media.ExifInterface(path);
    }

    public int h(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }

    public double[] l() {
        float[] latLong = new float[2];
        return exif.getLatLong(latLong) ? new double[]{latLong[0], latLong[1]} : null;
    }
}
