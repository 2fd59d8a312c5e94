/*
 * On any button click, whatever which is, this increments counter[0] of the array shared with the
 * creator and stores the new value under count_successful_save with apply().
 */
package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

public final class SaveCountClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int[] counter;

    public SaveCountClickListener(MainActivity mainActivity, int[] counter) {
        this.activity = mainActivity;
        this.counter = counter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.preferences.edit().putInt("count_successful_save", ++this.counter[0]).apply();
    }
}
