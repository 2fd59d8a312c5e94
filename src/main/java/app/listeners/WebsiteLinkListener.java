/*
 * Dialog button handler that opens a fixed web address with an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class WebsiteLinkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public WebsiteLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        Intent launchWebsiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example"));
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // intent. The catch passes that, or any other exception, to ErrorReporter, which shows a
        // long message suggesting a browser be installed.
        try {
            activity.startActivity(launchWebsiteIntent);
        } catch (Exception e) {
            ErrorReporter.showError(e, "onCreatePreferences: ", new Object[]{}, activity, "Не найдено приложение для открытия ссылки. Возможно нужно установить браузер", Toast.LENGTH_LONG);
        }
    }
}
