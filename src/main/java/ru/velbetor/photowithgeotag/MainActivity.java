package ru.velbetor.photowithgeotag;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import app.ftp.DateUtils;
import app.ftp.PhotoUtils;
import app.listeners.BrowserLinkListener;
import app.listeners.ChangeDateDialogRunnable;
import app.listeners.CompressingStateUpdater;
import app.listeners.DismissClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DriveOptionListener;
import app.listeners.EmptyClickListener;
import app.listeners.FirstLaunchCancelListener;
import app.listeners.GpsDialogTask;
import app.listeners.InvalidEmailToast;
import app.listeners.IpCamFrameGrabber;
import app.listeners.LoadingStatusRunnable;
import app.listeners.LocationPermissionListener;
import app.listeners.LocationStatusRunnable;
import app.listeners.LocationUpdateCallback;
import app.listeners.MainActivityTask;
import app.listeners.MainRetryTask;
import app.listeners.OpenAppSettingsClickListener;
import app.listeners.OpenPaymentOrLocationListener;
import app.listeners.PartnerInfoShareListener;
import app.listeners.PhotoProcessor;
import app.listeners.ResolutionFailureListener;
import app.listeners.SaveCountCancelListener;
import app.listeners.SaveCountClickListener;
import app.listeners.SaveImageRunnable;
import app.listeners.SaveOnDeviceListener;
import app.listeners.SnackbarDismissListener;
import app.listeners.SplashDelayTask;
import app.listeners.ToggleActivityOnClickListener;
import app.listeners.UploadSuccessToast;
import app.listeners.WatermarkDialogListener;
import app.listeners.WebsiteLinkListener;
import app.listeners.YandexAuthResultTask;
import auth.YandexAuthSdk;
import f.AppCompatActivity;
import logging.ErrorLogger;
import mb.FirebaseRemoteConfig;
import n2.WorkManagerImpl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import q6.TaskCompletionSource;
import upload.UploadListener;
import upload.UploadResult;

import ru.velbetor.photowithgeotag.model.ImageObject;
import ru.velbetor.photowithgeotag.workers.UploadToEmailWorker;
import ru.velbetor.photowithgeotag.workers.UploadToFtpWorker;
import ru.velbetor.photowithgeotag.workers.UploadToGoogleDriveWorker;
import ru.velbetor.photowithgeotag.workers.UploadToOwnServiceWorker;
import ru.velbetor.photowithgeotag.workers.UploadToYandexDriveWorker;

/**
 * Home screen: waits for a GPS fix, takes the photo (phone or IP camera), hands it to
 * PhotoProcessor, saves it and opens the viewer.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "MainActivity";
    static final int CAMERA_REQUEST = 1, YANDEX_REQUEST = 2, GOOGLE_REQUEST = 3, RESOLUTION_REQUEST = 4,
            LOCATION_PERMISSION_REQUEST = 5, SAVE_ACTION = 0;
    static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    public static Location selectedLocation = new Location(LocationManager.GPS_PROVIDER);
    public static ImageObject currentImage;
    /** The live main screen; it shows the toasts of uploads started from the viewer. */
    public static MainActivity instance;

    public static class PhotoCallback {
        public final MainActivity activity;

        public PhotoCallback(MainActivity activity) {
            this.activity = activity;
        }
    }

    /** Completion of one upload work; a Success is reported with the target's name. */
    public static class UploadCallback extends UploadListener implements Consumer<ListenableWorker.Result> {
        public final String service;

        public UploadCallback(MainActivity activity, String service) {
            this.this$0 = activity;
            this.service = service;
        }

        @Override
        public void accept(ListenableWorker.Result result) {
            if (result instanceof ListenableWorker.Result.Success) {
                new UploadSuccessToast(this, new UploadResult(service)).run();
            }
        }
    }

    public static class Binding {
        public Button photoButton, actionButton;
    }

    public SharedPreferences preferences;
    public final Binding binding = new Binding();
    public EditText dateInput;
    public View progressView, locationProgress, splashView;
    public TextView progressText, locationText;
    public Location lastLocation;
    public boolean locationReceived, phoneCameraAllowed, locationInProgress, isPhotoPending, isCameraX;
    public boolean ipCameraMode = true;
    public Timer locationTimer, ipCamTimer;
    public String currentPhotoPath;
    public t1.ExifInterface exif;
    public int cameraOrientation;
    public FirebaseRemoteConfig remoteConfig;
    public YandexAuthSdk yandexAuthSdk;
    public Object lastResult, selection, pendingItem;
    public LocationManager locationManager;
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);
    public final LocationListener locationListener =
            location -> locationCallback.a(new LocationResult(Collections.singletonList(location)));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        preferences = getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        yandexAuthSdk = new YandexAuthSdk(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        binding.photoButton = findViewById(R.id.photoButton);
        binding.actionButton = findViewById(R.id.actionButton);
        binding.actionButton.setOnClickListener(v -> startCapture());
        dateInput = findViewById(R.id.dateInput);
        progressView = findViewById(R.id.progressView);
        progressText = findViewById(R.id.progressText);
        locationProgress = findViewById(R.id.locationProgress);
        locationText = findViewById(R.id.locationText);
        splashView = findViewById(R.id.splash);
        // Upload notifications go to channel "1", reminders to "2".
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("1", "Загрузка фото", NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("2", "Напоминания", NotificationManager.IMPORTANCE_HIGH));
        }
        refreshUi();
        new Thread(new SplashDelayTask(this)).start();
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Leaves the splash and runs the start-up checks: first launch, Yandex sign-in, location. */
    public void refreshState(boolean started) {
        splashView.setVisibility(started ? View.GONE : View.VISIBLE);
        if (preferences.getBoolean("is_first_launch", true)) {
            new AlertDialog.Builder(this).setMessage("Где хранить фотографии?")
                    .setPositiveButton("Google Диск", new DriveOptionListener(this))
                    .setNegativeButton("На устройстве", new SaveOnDeviceListener(this))
                    .setOnCancelListener(new FirstLaunchCancelListener(this))
                    .setOnDismissListener(dialog -> runPendingTask()).show();
        } else if (preferences.getBoolean(getString(R.string.send_to_yandex_drive_pref), false)
                && !preferences.getBoolean("is_yandex_auth", false)) {
            startActivityForResult(yandexAuthSdk.createLoginIntent(), YANDEX_REQUEST);
        } else {
            runPendingTask();
        }
    }

    /** The start-up step that waits for the sign-ins: location permission, then updates. */
    public void runPendingTask() {
        if (checkSelfPermission(FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            new AlertDialog.Builder(this).setMessage("Для привязки фото к месту съёмки нужен доступ к местоположению")
                    .setPositiveButton("Ок", new LocationPermissionListener(this)).setCancelable(false).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else if (shouldShowRequestPermissionRationale(FINE_LOCATION)) {
            Snackbar snackbar = Snackbar.j(findViewById(android.R.id.content), "Без доступа к местоположению фото не получат координаты", -2);
            snackbar.setAction("Ок", new SnackbarDismissListener(snackbar)).l();
        } else {
            Snackbar.j(findViewById(android.R.id.content), "Доступ к местоположению запрещён. Разрешите его в настройках приложения", -2)
                    .setAction("Настройки", new OpenAppSettingsClickListener(this)).l();
        }
    }

    /**
     * Starts GPS updates on the main looper. GPS switched off fails the settings check with a
     * resolution (the location settings, request code 4).
     */
    public void requestLocation() {
        TaskCompletionSource<Void> settingsCheck = new TaskCompletionSource<>();
        settingsCheck.a.addOnFailureListener(new ResolutionFailureListener(this));
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, Looper.getMainLooper());
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                settingsCheck.setResult(null);
            } else {
                settingsCheck.setException(new g5.ResolvableApiException(new Status(PendingIntent.getActivity(this, RESOLUTION_REQUEST,
                        new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE))));
            }
            runOnUiThread(new LocationStatusRunnable(this, 0));
        } catch (RuntimeException e) {
            settingsCheck.setException(e);
        }
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(locationListener);
    }

    public void onLocationUpdated() {
        locationProgress.setVisibility(View.GONE);
        locationText.setText("Местоположение определено");
        if (locationInProgress) {
            locationTimer.cancel();
            locationInProgress = false;
            process();
        }
    }

    public boolean isIpCameraMode() {
        return ipCameraMode && !preferences.getString("ip_camera1_url_pref", "").isEmpty();
    }

    public void toggle(boolean ipCamera) {
        ipCameraMode = ipCamera;
        refreshUi();
    }

    /** In IP-camera mode actionButton grabs the IP frame and photoButton switches to the phone camera. */
    public void refreshUi() {
        boolean ip = isIpCameraMode();
        binding.actionButton.setVisibility(ip ? View.VISIBLE : View.GONE);
        binding.photoButton.setEnabled(ip ? phoneCameraAllowed : locationReceived);
        binding.photoButton.setText(ip ? "Камера смартфона" : locationReceived ? "Сделать фото" : "Ожидание GPS...");
        binding.photoButton.setOnClickListener(ip ? new ToggleActivityOnClickListener(this) : v -> startCapture());
    }

    public void refreshScreen() {
        refreshUi();
    }

    public void refreshDisplay() {
        refreshUi();
    }

    public void retry() {
        progressView.setVisibility(View.GONE);
        binding.actionButton.setEnabled(true);
        refreshUi();
    }

    public void startCapture() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = file.getAbsolutePath();
        preferences.edit().putString("m_current_photo_path", currentPhotoPath).apply();
        if (isIpCameraMode()) {
            binding.actionButton.setEnabled(false);
            new Thread(new IpCamFrameGrabber(this, preferences.getString("ip_camera1_url_pref", ""))).start();
        } else {
            binding.photoButton.setEnabled(false);
            startActivityForResult(new Intent(this, CameraXActivity.class).putExtra("output_path", currentPhotoPath), CAMERA_REQUEST);
        }
    }

    /** Shows progress, then runs PhotoProcessor on currentPhotoPath with the newest fix. */
    public void process() {
        new Thread(() -> {
            runOnUiThread(new CompressingStateUpdater(this, 1));
            new PhotoProcessor(this, lastLocation, new AtomicBoolean(false)).run();
        }).start();
    }

    /** The IP frame was written to currentPhotoPath. */
    public void refresh() {
        isCameraX = false;
        process();
    }

    public void startIpCamCapture(MainActivity activity) {
        activity.runOnUiThread(new LoadingStatusRunnable(activity, 0));
        activity.ipCamTimer = new Timer();
        // A stream that does not open in time lets the user fall back to the phone camera.
        activity.ipCamTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.handleIpCamFailure();
                activity.runOnUiThread(new MainRetryTask(activity));
            }
        }, 30000);
    }

    public void handleIpCamFailure() {
        phoneCameraAllowed = true;
    }

    public void applySelectedLocation() {
        currentImage.setLatitude(selectedLocation.getLatitude());
        currentImage.setLongitude(selectedLocation.getLongitude());
        if (remoteConfig.a("ask_for_date_correction") && preferences.getBoolean("ask_for_date_correction_pref", true)) {
            new ChangeDateDialogRunnable(this, 0).run();
        } else {
            onPhotoReady();
        }
    }

    /** Saves currentImage; without a licence the user first pays or accepts the watermark. */
    public void onPhotoReady() {
        runOnUiThread(() -> {
            retry();
            if (!preferences.getBoolean("is_advertisement_enabled", false) && !preferences.getBoolean("watermark_enabled", false)) {
                new AlertDialog.Builder(this).setMessage("Лицензия не активна. Оплатите её или сохраните фото с водяным знаком")
                        .setPositiveButton("Оплатить", new OpenPaymentOrLocationListener(this, 0))
                        .setNeutralButton("С водяным знаком", new WatermarkDialogListener(this, SAVE_ACTION))
                        .setNegativeButton("Отмена", DismissClickListener.INSTANCE).show();
            } else {
                proceed(SAVE_ACTION);
            }
        });
    }

    public void proceed(int action) {
        new Thread(new SaveImageRunnable(this, currentImage.getDate(), currentImage.getFile())).start();
        int[] counter = {preferences.getInt("count_successful_save", 0)};
        new AlertDialog.Builder(this).setMessage("Фото сохраняется. Узнайте о новых возможностях на нашем сайте")
                .setPositiveButton("На сайт", new BrowserLinkListener(this, counter))
                .setNegativeButton("Закрыть", new SaveCountClickListener(this, counter))
                .setOnCancelListener(new SaveCountCancelListener(this, counter)).show();
    }

    public boolean isDriveEnabled() {
        return PhotoUtils.isGoogleAccountLinked(this);
    }

    public void finishSetup() {
        startActivityForResult(GoogleSignIn.getSignInIntent(this), GOOGLE_REQUEST);
    }

    /** Stores the Yandex login for the settings screen, then resumes the start-up. */
    public void onYandexToken(String token) {
        Request request = new Request.Builder().url(System.getProperty("photo.yandex.url") + "/v1/disk")
                .header("Authorization", "OAuth " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String login = new JSONObject(response.body().string()).getJSONObject("user").getString("login");
            preferences.edit().putString("yandex_user", login).apply();
        } catch (Exception e) {
            ErrorLogger.log(e, "onYandexToken: ");
        }
        runOnUiThread(new MainActivityTask(this, 0));
    }

    public void applySelection(Object selection) {
    }

    public void handleResult(Object result) {
    }

    public void processItem(Object item) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                isCameraX = true;
                cameraOrientation = data.getIntExtra("orientation", 0);
                process();
            } else {
                new ChangeDateDialogRunnable(new PhotoCallback(this), 1).run();
                retry();
            }
        } else if (requestCode == YANDEX_REQUEST) {
            if (resultCode == RESULT_OK) {
                new Thread(new YandexAuthResultTask(this, resultCode, data)).start();
            } else {
                runPendingTask();
            }
        } else if (requestCode == GOOGLE_REQUEST) {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (account != null) {
                preferences.edit().putString("user_email", account.r).putBoolean("is_first_launch", false).apply();
            }
        } else if (requestCode == RESOLUTION_REQUEST && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            runOnUiThread(new GpsDialogTask(this, 0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.settingsItem) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.siteItem) {
            new AlertDialog.Builder(this).setMessage("Открыть сайт компании?")
                    .setPositiveButton("Да", new WebsiteLinkListener(this)).setNegativeButton("Нет", EmptyClickListener.INSTANCE).show();
        } else if (id == R.id.partnerItem) {
            new AlertDialog.Builder(this).setMessage("Ваш ID партнёра: " + preferences.getInt("owner_id", 0))
                    .setPositiveButton("Поделиться", new PartnerInfoShareListener(this))
                    .setNegativeButton("Закрыть", DismissDialogClickListener.INSTANCE).show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The processed photo: watermark while unlicensed, date and coordinates when display_geo_pref, EXIF. */
    public static void savePhoto(Activity activity, int deviceId, String date, String info, String path) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        ImageObject image = currentImage;
        Bitmap bitmap = image.getBitmap();
        if (prefs.getBoolean("watermark_enabled", false) || !prefs.getBoolean("is_advertisement_enabled", false)) {
            bitmap = PhotoUtils.addTiledWatermark(bitmap);
        }
        if (prefs.getBoolean(activity.getString(R.string.display_geo_pref), false)) {
            bitmap = PhotoUtils.addTextWatermark(bitmap, date + "  " + coordinates(activity, image.getLatitude(), image.getLongitude()), 0, activity, false, true, 0);
        }
        writeJpeg(activity, bitmap, date, image.getLatitude(), image.getLongitude(), new File(path));
    }

    /** The viewer's copy in the pictures folder, with the entered text drawn on it; info is its date. */
    public static void savePhoto(Activity activity, String info, String path, String text) {
        PhotoViewerActivity viewer = (PhotoViewerActivity) activity;
        Bitmap bitmap = decode(path);
        if (!text.isEmpty()) {
            bitmap = PhotoUtils.addTextWatermark(bitmap, text, 1, activity, false, true, 0);
        }
        writeJpeg(activity, bitmap, info, viewer.latitude, viewer.longitude,
                new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoName(activity, text, info)));
    }

    /** One upload work per enabled target; info is the photo's date. */
    public static void sendPhoto(Activity activity, int deviceId, String text, String info, String path) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String name = photoName(activity, text, info);
        String folder = prefs.getString("folder_pref", "");
        if (prefs.getBoolean(activity.getString(R.string.send_to_google_drive_pref), true) && PhotoUtils.isGoogleAccountLinked(activity)) {
            upload(activity, UploadToGoogleDriveWorker.class, "Google Диск", file(name, path).putString("folder_name", folder));
        }
        if (prefs.getBoolean(activity.getString(R.string.send_to_yandex_drive_pref), false) && prefs.getBoolean("is_yandex_auth", false)) {
            upload(activity, UploadToYandexDriveWorker.class, "Яндекс.Диск", file(name, path).putString("folder_name", folder));
        }
        String url = prefs.getString(activity.getString(R.string.url_pref), "");
        if (prefs.getBoolean(activity.getString(R.string.send_to_own_service_pref), false) && !url.isEmpty()) {
            upload(activity, UploadToOwnServiceWorker.class, url, file(name, path));
        }
        String email = prefs.getString("email_pref", "");
        if (prefs.getBoolean("send_to_email_pref", false) && !email.isEmpty()) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                upload(activity, UploadToEmailWorker.class, email, file(name, path).putInt("device_id", deviceId).putString("email", email));
            } else if (instance != null) {
                instance.runOnUiThread(new InvalidEmailToast(instance, email));
            }
        }
        String host = prefs.getString(activity.getString(R.string.ftp_host_pref), "");
        if (!host.isEmpty()) {
            upload(activity, UploadToFtpWorker.class, host, file(name, path).putString("folder_name", folder));
        }
    }

    public static void showPhoto(Activity activity, String date, String path, double latitude) {
        ((ImageView) activity.findViewById(R.id.photoView)).setImageBitmap(decode(path));
        ((TextView) activity.findViewById(R.id.photoInfoText)).setText(date + "\n"
                + coordinates(activity, latitude, activity.getIntent().getDoubleExtra("image_object_long", 0)));
    }

    static Bitmap decode(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            ErrorLogger.log(e, "decode: ");
            return null;
        }
    }

    static Data.Builder file(String name, String path) {
        return new Data.Builder().putString("file_name", name).putString("file_path", path);
    }

    static void upload(Activity activity, Class<? extends ListenableWorker> worker, String service, Data.Builder data) {
        MainActivity main = instance;
        WorkManagerImpl.getInstance(activity).enqueue(new OneTimeWorkRequest.Builder(worker).setInputData(data.build()).build(),
                main == null ? null : new UploadCallback(main, service));
    }

    /** The entered text when file_format_pref is "1" and a text exists, else the date. */
    static String photoName(Context context, String text, String date) {
        boolean byText = "1".equals(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.file_format_pref), "0"));
        return (byText && !text.isEmpty() ? text : date.replace(':', '-').replace(' ', '_')) + ".jpg";
    }

    static String coordinates(Context context, double latitude, double longitude) {
        if ("1".equals(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.coord_type_pref), "0"))) {
            return PhotoUtils.toDegreesMinutesSeconds(latitude) + " " + PhotoUtils.toDegreesMinutesSeconds(longitude);
        }
        return PhotoUtils.formatCoordinate(latitude, context) + ", " + PhotoUtils.formatCoordinate(longitude, context);
    }

    static void writeJpeg(Context context, Bitmap bitmap, String date, double latitude, double longitude, File file) {
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            String exifDate = DateUtils.toExifDateTime(date);
            exif.setAttribute(ExifInterface.TAG_DATETIME, exifDate);
            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, exifDate);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(latitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");
            exif.saveAttributes();
            PhotoUtils.scanMediaFile(context, file.getAbsolutePath());
        } catch (IOException e) {
            ErrorLogger.log(e, "savePhoto: ");
        }
    }

    /** EXIF degrees, minutes, seconds: 55.5 gives "55/1,30/1,0/1000". */
    static String toRational(double coordinate) {
        double value = Math.abs(coordinate);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        return degrees + "/1," + minutes + "/1," + Math.round((value - minutes) * 60000) + "/1000";
    }
}
