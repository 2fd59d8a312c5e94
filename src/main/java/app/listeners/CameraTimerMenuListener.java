/*
 * Handles clicks in the camera timer popup menu. Each of the three known items stores a delay of
 * 10, 5 or 0 under "camera_timer_value" in the activity's preferences and updates the activity's
 * timer label to match.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import ru.velbetor.photowithgeotag.CameraXActivity;
import ru.velbetor.photowithgeotag.R;

public final class CameraTimerMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CameraXActivity activity;

    public CameraTimerMenuListener(CameraXActivity cameraXActivity) {
        this.activity = cameraXActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The delay and the label are set together in each case, so the label matches the value
        // that was last stored.
        switch (menuItem.getItemId()) {
            case R.id.timer10s:
                activity.preferences.edit().putInt("camera_timer_value", 10).apply();
                activity.binding.timerLabel.setText("\u0422\u0430\u0439\u043c\u0435\u0440\n10 \u0441\u0435\u043a\u0443\u043d\u0434");
				break;
            case R.id.timer5s:
                activity.preferences.edit().putInt("camera_timer_value", 5).apply();
                activity.binding.timerLabel.setText("\u0422\u0430\u0439\u043c\u0435\u0440\n5 \u0441\u0435\u043a\u0443\u043d\u0434");
                break;
            case R.id.timerDisable:
                // Zero is the value written for the disable item, so 0 under this key goes with
                // the disabled label.
                activity.preferences.edit().putInt("camera_timer_value", 0).apply();
                activity.binding.timerLabel.setText("\u0422\u0430\u0439\u043c\u0435\u0440\n\u043e\u0442\u043a\u043b.");
                break;
            default:
                // An unknown item id stores nothing and reports the click as not consumed.
                return false;
        }
        return true;
    }
}
