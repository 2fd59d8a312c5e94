/*
 * View click handler that always calls the main activity's toggle with false. The clicked view is
 * ignored.
 */
package app.listeners;

import android.view.View;

import ru.velbetor.photowithgeotag.MainActivity;

public final class ToggleActivityOnClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleActivityOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.toggle(false);
    }
}
