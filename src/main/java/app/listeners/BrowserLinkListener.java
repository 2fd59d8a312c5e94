package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ru.velbetor.photowithgeotag.MainActivity;

public final class BrowserLinkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int[] counter;

    public BrowserLinkListener(MainActivity mainActivity, int[] iArr) {
        this.activity = mainActivity;
        this.counter = iArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        int[] iArr = this.counter;
        String str = MainActivity.TAG;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example"));
        // On a device with no app for the VIEW intent this throws. The error is then reported with
        // a long Toast (length 1) instead of escaping the click.
        try {
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            ErrorReporter.showError(e, "startActivity(browserIntent): ", new Object[0], mainActivity, "\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0434\u043b\u044f \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u0441\u044b\u043b\u043a\u0438. \u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043d\u0443\u0436\u043d\u043e \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0431\u0440\u0430\u0443\u0437\u0435\u0440", 1);
        }
        // This runs after the try, so the count rises even when no browser could be opened.
        mainActivity.preferences.edit().putInt("count_successful_save", ++iArr[0]).apply();
    }
}
