/*
 * Dialog button handler that opens a fixed web address with a VIEW intent. It then increments a
 * counter and stores the new value under count_successful_save. The counter lives in counter[0] of
 * an array passed in by the creator, so this listener and every other holder of the same array
 * share one value.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class BrowserLinkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Only element 0 is read and written, so the array must hold at least one element.
     */
    public final int[] counter;

    public BrowserLinkListener(MainActivity mainActivity, int[] counter) {
        this.activity = mainActivity;
        this.counter = counter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example"));
        // On a device with no app for the VIEW intent this throws. The error is then reported with
        // a long Toast instead of escaping the click.
        try {
            this.activity.startActivity(intent);
        } catch (Exception e) {
            ErrorReporter.showError(e, "startActivity(browserIntent): ", new Object[0], this.activity, "\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0434\u043b\u044f \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u0441\u044b\u043b\u043a\u0438. \u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043d\u0443\u0436\u043d\u043e \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0431\u0440\u0430\u0443\u0437\u0435\u0440", Toast.LENGTH_LONG);
        }
        // This runs after the try/catch, so a caught launch failure still counts. With counter[0]
        // at 3, it becomes 4 and 4 is stored.
        this.activity.preferences.edit().putInt("count_successful_save", ++this.counter[0]).apply();
    }
}
