package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

/**
 * Same as SaveCountCancelListener but for a button click: bumps the shared counter and saves it as
 * count_successful_save.
 */
public final class SaveCountClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int[] counter;

    public SaveCountClickListener(MainActivity mainActivity, int[] iArr) {
        this.activity = mainActivity;
        this.counter = iArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        int[] iArr = this.counter;
        // apply() writes the preference asynchronously.
        mainActivity.preferences.edit().putInt("count_successful_save", ++iArr[0]).apply();
    }
}
