package app.listeners;

import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;
import upload.UploadResult;

/**
 * Builds the message from a fixed prefix, the result's service name and "!". It is shown as a long
 * Toast.
 */
public final class UploadSuccessToast implements Runnable {
    public final MainActivity.UploadCallback owner;
    public final UploadResult photo;

    public UploadSuccessToast(MainActivity.UploadCallback uploadCallback, UploadResult uploadResult) {
        this.owner = uploadCallback;
        this.photo = uploadResult;
    }

    @Override
    public final void run() {
        Toast.makeText(this.owner.this$0, new StringBuilder("\u0424\u043e\u0442\u043e \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d\u043e \u043d\u0430 ").append(this.photo.service.name).append("!").toString(), Toast.LENGTH_LONG).show();
    }
}
