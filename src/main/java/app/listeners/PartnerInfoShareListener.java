/*
 * Dialog button handler that shares a plain-text invitation through ACTION_SEND. The stored
 * owner_id appears in the text as the partner ID and again as the referrer value of a store link
 * built from the package name.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

final public class PartnerInfoShareListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PartnerInfoShareListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // owner_id is read twice with default 0, so an unset ID shows up as 0 in both places.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Удобное приложение для создания Фото для Техосмотра. Введите в настройках ID партнёра: " +
                activity.preferences.getInt("owner_id", 0)+" https://play.google.com/store/apps/details?id="+activity.getPackageName()+
                "&referrer="+
                activity.preferences.getInt("owner_id", 0));
        sendIntent.setType("text/plain");
        // startActivity throws ActivityNotFoundException when no app handles the intent; the catch
        // passes the error to ErrorReporter with a long toast duration.
        try {
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            ErrorReporter.showError(e, "showPartnerInfo: ", new Object[0], activity, "Не найдено подходящее приложение", Toast.LENGTH_LONG);
        }
    }
}
