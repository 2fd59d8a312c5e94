package ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Posted to the UI thread after a photo was handed to the uploads.
 */
public class UiTask implements Runnable {
    public final Activity activity;
    public final String text;
    public final int kind;

    public UiTask(Activity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 2: the photo text was passed to sendPhoto.
        if (kind == 2)
            Toast.makeText(activity.getApplicationContext(), "Фото " + text + " отправлено на загрузку", Toast.LENGTH_SHORT).show();
    }
}
