package ru.velbetor.photowithgeotag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.WorkRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.ftp.PhotoUtils;
import n2.WorkManagerImpl;
import ru.velbetor.photowithgeotag.model.ImageObject;
import ru.velbetor.photowithgeotag.workers.UploadToEmailWorker;
import ru.velbetor.photowithgeotag.workers.UploadToOwnServiceWorker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewerTest {
    private static final String DATE = "02.03.2024 10:11:12";
    private Application app;
    private SharedPreferences prefs;
    private File photo;
    private File pictures;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photo = new File(pictures, "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blackBitmap().compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static Bitmap blackBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    private PhotoViewerActivity open() {
        Intent intent = new Intent(app, PhotoViewerActivity.class)
                .putExtra("image_object_file_path", photo.getAbsolutePath())
                .putExtra("image_object_date", DATE)
                .putExtra("image_object_lat", 55.7558)
                .putExtra("image_object_long", -37.6173);
        return Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a dialog with the button, types the text and presses Done on the keyboard. */
    private static void typeDone(PhotoViewerActivity viewer, int buttonId, String text) {
        viewer.findViewById(buttonId).performClick();
        EditText edit = (EditText) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class::isInstance);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private List<WorkRequest> uploads() {
        List<WorkRequest> uploads = new ArrayList<>();
        for (WorkRequest request : WorkManagerImpl.getInstance(app).getWork()) {
            if (request.workerClass == UploadToOwnServiceWorker.class || request.workerClass == UploadToEmailWorker.class) {
                uploads.add(request);
            }
        }
        return uploads;
    }

    @Test
    public void savesTheGeotaggedPhotoOnTheDevice() throws Exception {
        prefs.edit().putString("file_format_pref", "1").commit();
        PhotoViewerActivity viewer = open();
        assertNotNull(((ImageView) viewer.findViewById(R.id.photoView)).getDrawable());
        assertTrue(((TextView) viewer.findViewById(R.id.photoInfoText)).getText().toString().startsWith(DATE));

        typeDone(viewer, R.id.saveButton, "A123BC77");
        await(() -> "Фото сохранено на устройстве".equals(ShadowToast.getTextOfLatestToast()));

        File saved = new File(pictures, "A123BC77.jpg");
        ExifInterface exif = new ExifInterface(saved.getAbsolutePath());
        float[] latLong = new float[2];
        assertTrue(exif.getLatLong(latLong));
        assertEquals(55.7558, latLong[0], 1e-4);
        assertEquals(-37.6173, latLong[1], 1e-4);
        assertEquals("2024:03:02 10:11:12", exif.getAttribute(ExifInterface.TAG_DATETIME));
    }

    @Test
    public void sendsOneWorkPerEnabledTarget() throws Exception {
        prefs.edit().putString("file_format_pref", "1").putInt("device_id", 42)
                .putBoolean("send_to_google_drive_pref", false)
                .putBoolean("send_to_own_service_pref", true).putString("url_pref", "http://127.0.0.1:9/upload")
                .putBoolean("send_to_email_pref", true).putString("email_pref", "driver@example.org").commit();
        PhotoViewerActivity viewer = open();

        typeDone(viewer, R.id.sendButton, "A123BC77");
        await(() -> uploads().size() == 2);

        for (WorkRequest request : uploads()) {
            Data data = request.inputData;
            assertEquals("A123BC77.jpg", data.getString("file_name"));
            assertEquals(photo.getAbsolutePath(), data.getString("file_path"));
            if (request.workerClass == UploadToEmailWorker.class) {
                assertEquals("driver@example.org", data.getString("email"));
                assertEquals(42, data.getInt("device_id", 0));
            }
        }
        await(() -> "Фото A123BC77 отправлено на загрузку".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void badEmailIsRefusedAndAGoodOneStored() {
        PhotoViewerActivity viewer = open();
        viewer.findViewById(R.id.emailButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = (EditText) find(dialog.getWindow().getDecorView(), EditText.class::isInstance);

        edit.setText("driver.example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(prefs.getBoolean("send_to_email_pref", false));
        assertNotNull(find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && "Некорректный email адрес".equals(((TextView) v).getText().toString())));

        edit.setText("driver@example.org");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("send_to_email_pref", false));
        assertEquals("driver@example.org", prefs.getString("email_pref", ""));
    }

    private int brightPixels(boolean licensed) {
        prefs.edit().putBoolean("is_advertisement_enabled", licensed).putBoolean("watermark_enabled", !licensed).commit();
        MainActivity.currentImage = new ImageObject(photo, 320, 240, 55.7558, 37.6173, 320 / 240.0, DATE, blackBitmap());
        File out = new File(pictures, "main.jpg");
        MainActivity.savePhoto(open(), 0, DATE, MainActivity.TAG, out.getAbsolutePath());
        Bitmap saved = MainActivity.decode(out.getAbsolutePath());
        int bright = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                bright += Color.red(saved.getPixel(x, y)) > 40 ? 1 : 0;
            }
        }
        return bright;
    }

    @Test
    public void watermarkOnlyWhileUnlicensed() {
        assertTrue(brightPixels(false) > 500);
        assertEquals(0, brightPixels(true));
    }

    @Test
    public void rotatedTextOnALandscapePhotoFitsItsHeight() {
        Bitmap landscape = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.GRAY);
        Bitmap marked = PhotoUtils.addTextWatermark(landscape, DATE + "  55° 45′ 20.880000″ 37° 37′ 2.280000″", 0, app, true, false, 0);
        // the text runs up from 20 px above the bottom and stops short of the top edge
        int drawn = 0;
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 800; x++) {
                if (marked.getPixel(x, y) != Color.GRAY) {
                    assertTrue(y > 0);
                    drawn++;
                }
            }
        }
        assertTrue(drawn > 500);
    }

    @Test
    public void keyboardActionWithoutKeyEventLeavesTheTextDialogOpen() {
        PhotoViewerActivity viewer = open();
        viewer.findViewById(R.id.saveButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class::isInstance)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void emptyTextNamesTheCopyByDate() throws Exception {
        prefs.edit().putString("file_format_pref", "1").commit();
        PhotoViewerActivity viewer = open();

        typeDone(viewer, R.id.saveButton, "");
        await(() -> "Фото сохранено на устройстве".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(new File(pictures, "02.03.2024_10-11-12.jpg").exists());
    }
}
