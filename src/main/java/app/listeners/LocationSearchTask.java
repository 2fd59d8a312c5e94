package app.listeners;

import android.view.View;

import ru.velbetor.photowithgeotag.MainActivity;

final public class LocationSearchTask implements Runnable {
    // 0: refresh the screen, otherwise show the location search progress
    public final int kind;
    public final MainActivity activity;

    public LocationSearchTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    final public void run() {
        switch (this.kind) {
            // Only kind 0 refreshes. Every other value shows the search progress.
            case 0: {
                this.activity.refreshScreen();
                return;
            }
            default: {
                // The spinner and the status text are shown together.
                activity.locationProgress.setVisibility(View.VISIBLE);
                activity.locationText.setText("Поиск местоположения...");
            }
        }
    }
}
