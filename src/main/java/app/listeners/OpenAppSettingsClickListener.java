package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.velbetor.photowithgeotag.MainActivity;

/**
 * Opens this app's system details page, where permissions can be changed.
 */
public final class OpenAppSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAppSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name is fixed and must match the application id.
        intent.setData(Uri.fromParts("package", "ru.velbetor.photowithgeotag", null));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000).
        intent.setFlags(268435456);
        mainActivity.startActivity(intent);
    }
}
