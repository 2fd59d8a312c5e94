/*
 * When the dialog is cancelled, this increments counter[0] of the array shared with the creator
 * and stores the new value under count_successful_save. The apply() call writes it asynchronously.
 */
package app.listeners;

import android.content.DialogInterface;

import ru.velbetor.photowithgeotag.MainActivity;

public final class SaveCountCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;
    public final int[] counter;

    public SaveCountCancelListener(MainActivity mainActivity, int[] counter) {
        this.activity = mainActivity;
        this.counter = counter;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.preferences.edit().putInt("count_successful_save", ++this.counter[0]).apply();
    }
}
