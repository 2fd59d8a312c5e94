package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

public final class SaveCountCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    /**
     * A one-element array, so the increment is seen by everything holding the same array.
     */
    public final int[] counter;

    public SaveCountCancelListener(MainActivity mainActivity, int[] iArr) {
        this.activity = mainActivity;
        this.counter = iArr;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        int[] iArr = this.counter;
        // Pre-increment stores the new value: a count of 2 is saved as 3.
        mainActivity.preferences.edit().putInt("count_successful_save", ++iArr[0]).apply();
    }
}
