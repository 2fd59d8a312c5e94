/*
 * Mode 0 calls z8.FirebaseCrashlytics.a().a.c with showWrongLatLongDialog and "true", then loads a
 * fallback point from the default preferences into a CoordsOfPto. It shows a dialog whose positive
 * button hands that point to MarkerConfirmListener and whose neutral button uses a
 * StartTimerListener. Any other mode calls retry() on the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.model.coords.CoordsOfPto;

public final class CoordsDialogTask implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public CoordsDialogTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                boolean pointExists = true;
                z8.FirebaseCrashlytics.a().a.c("showWrongLatLongDialog", Boolean.toString(true));
                SharedPreferences sharedPreferences = activity.getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE);
                // A missing key yields the default text, which parseDouble rejects. The catch
                // below then runs, and the point never gets the setExist(true) call.
                String latText = sharedPreferences.getString("pto_lat", "");
                String longText = sharedPreferences.getString("pto_long", "");
                final CoordsOfPto pto = new CoordsOfPto();
                // Both values must parse before anything is set: if the latitude parses and the
                // longitude does not, neither is stored.
                try {
                    double ptoLat = Double.parseDouble(latText);
                    double ptoLong = Double.parseDouble(longText);
                    pto.setPtoLat(ptoLat);
                    pto.setPtoLong(ptoLong);
                    // Shift the stored point by a small random offset.
                    Random random = new Random();
                    // Each offset is positive, from 1e-6 up to just under 1.9e-5 degrees. For
                    // example, nextDouble() 0.5 gives (0.5*18+1)/1E06 = 0.00001, so latitude 55.0
                    // becomes 55.00001.
                    double ptoLatRand = (random.nextDouble() * 18.0d + 1.0d) / 1E06 + ptoLat;
                    double ptoLongRand = (random.nextDouble() * 18.0d + 1.0d) / 1E06 + ptoLong;
                    // This is reached only when both values parsed, so a set exist flag means both
                    // the raw and the shifted coordinates are filled.
                    pto.setExist(true);
                    pto.setPtoLatRand(ptoLatRand);
                    pto.setPtoLongRand(ptoLongRand);
                } catch (NumberFormatException e) {
                    sh.Timber.c(e, "setMarkerOnMap: NumberFormatException ");
                } catch (Exception e2) {
                    sh.Timber.c(e2, "setMarkerOnMap: Exception ");
                }
                if (!pto.isExist()) {
                    pointExists = false;
                }
                // The label depends on whether a stored point is available. The same
                // MarkerConfirmListener is attached either way, and without the point it does
                // nothing, so the click then only closes the dialog.
                String positiveLabel = pointExists ? "\u0412\u0437\u044f\u0442\u044c \u0438\u0437 \u043d\u0430\u0441\u0442\u0440\u043e\u0435\u043a" : "\u041e\u043a";
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                AlertDialog.Builder positiveButton = builder.setMessage("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043a\u043e\u043e\u0440\u0434\u0438\u043d\u0430\u0442\u044b \u0438\u0437 \u0444\u043e\u0442\u043e\u0441\u043d\u0438\u043c\u043a\u0430. \u0423\u0431\u0435\u0434\u0438\u0442\u0435\u0441\u044c, \u0447\u0442\u043e \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 \u043a\u0430\u043c\u0435\u0440\u044b \u0432\u043a\u043b\u044e\u0447\u0435\u043d \u0442\u0435\u0433 GPS, \u043b\u0438\u0431\u043e \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 \u0417\u0430\u043f\u0440\u043e\u0441\u0438\u0442\u044c \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435").setPositiveButton(positiveLabel, new MarkerConfirmListener(activity, pto));
                positiveButton.setNeutralButton("\u0417\u0430\u043f\u0440\u043e\u0441\u0438\u0442\u044c \u043c\u0435\u0441\u0442\u043e\u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435", new StartTimerListener(activity));
                // No dialog is raised over an activity that is already closing.
                if (!activity.isFinishing()) {
                    builder.show();
                }
                return;
            default:
                activity.retry();
                return;
        }
    }
}
