/*
 * View click handler that opens the system app-details settings screen for this app, where things
 * such as permissions can be changed. The package name is a literal, so it must match the
 * application id. FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.velbetor.photowithgeotag.MainActivity;

public final class OpenAppSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAppSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "ru.velbetor.photowithgeotag", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
