// Stand-in for the phone's camera hardware behind an opened android.hardware.camera2.CameraDevice: the
// sensor and JPEG encoder that produce one still. It renders a frame for that device and encodes it as a JPEG.
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.camera2.CameraDevice;

import java.io.ByteArrayOutputStream;
import java.util.Date;

public final class StillCamera {
    public static byte[] capture(CameraDevice camera) {
        Bitmap frame = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        canvas.drawText("camera " + camera.getId() + "  " + new Date(), 40, 480, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
