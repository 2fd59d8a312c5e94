/*
 * Posts one photo as a multipart form to a URL stored in preferences, as a WorkManager job. The
 * URL-encoded file name becomes the filename of an image/jpeg part named image, whose body is the
 * file at the input path. OkHttp sends the request asynchronously, and its callback writes the
 * outcome into a one-element array and releases a latch that doWork waits on. That way the job
 * still returns one synchronous Result. On a successful response it may show a notification with
 * the URL's host and logs an analytics event with the device id and URL.
 */
package ru.velbetor.photowithgeotag.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;

import app.ftp.PhotoUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.velbetor.photowithgeotag.R;

public class UploadToOwnServiceWorker extends Worker {
    public UploadToOwnServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Result[] results = {new Result.Failure()};
        final CountDownLatch latch = new CountDownLatch(1);

        final Context context = getApplicationContext();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        String fileName = getInputData().getString("file_name");
        final String file_path = getInputData().getString("file_path");
        final File photo = new File(file_path);
        final String url = preferences.getString(context.getString(R.string.url_pref), "");
        try {
            // If encoding throws, the raw name is kept. A name such as "my photo.jpg" becomes
            // "my+photo.jpg", because URLEncoder turns spaces into plus signs.
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
        }

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse("image/jpeg");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file is not read here; OkHttp streams its bytes when the request body is written
        // during the call.
        builder.addFormDataPart("image", fileName, RequestBody.create(mediaType, photo));
        MultipartBody requestBody = builder.build();

        // Request.Builder rejects an empty or malformed URL, which is also the result of an unset
        // preference; that ends in Failure here rather than Retry.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .method("POST", requestBody)
                    .build();

            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network-level failures such as no connection or a timeout ask WorkManager to
                    // run the job again.
                    results[0] = new Result.Retry();
                    latch.countDown();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    try {
                        // A non-2xx status or a missing body also leads to Retry, not Failure.
                        if (response.isSuccessful() && body != null) {
                            results[0] = new Result.Success();
                            // The notification is on by default when the preference has never been
                            // set.
                            if (preferences.getBoolean(context.getString(R.string.notif_pref), true))
                                PhotoUtils.showUploadNotification(context, null, 1, request.url().host());
                            Bundle logBundle = new Bundle();
                            logBundle.putInt("device_id", preferences.getInt("device_id", 0));
                            logBundle.putString("own_url", url);
                            FirebaseAnalytics.getInstance(context).logEvent("SUCCESSFUL_UPLOAD_OWN", logBundle);
                        } else {
                            results[0] = new Result.Retry();
                        }
                        latch.countDown();
                    } finally {
                        // Closing the body in finally releases the response's connection on both
                        // the success and the retry path.
                        if (body != null) body.close();
                    }
                }
            });
        } catch (Exception e) {
            results[0] = new Result.Failure();
            latch.countDown();
        }

        // The interrupt is ignored, and the stored result is returned; that is Failure if no
        // callback has run yet.
        try {
            latch.await();
        } catch (InterruptedException ignore) {
        }
        return results[0];
    }
}
