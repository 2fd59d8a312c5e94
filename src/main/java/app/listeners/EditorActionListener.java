/*
 * Handles the confirm action of a date-correction field inside a dialog. An empty field leaves the
 * photo's date as it is, may record that the question should not be asked again, and continues. A
 * filled field gets seconds appended and is validated; if it is valid, it replaces the current
 * image's date before continuing. Continuing means calling onPhotoReady and then dismissing the
 * dialog, while invalid input shows an error and leaves the dialog open.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Random;

import app.ftp.DateUtils;
import app.prefs.PreferenceWriter;
import ru.velbetor.photowithgeotag.MainActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final TextInputEditText dateInput;
    public final AlertDialog dialog;
    public final CheckBox correctionCheckBox;
    public final TextInputLayout inputLayout;

    public EditorActionListener(MainActivity activity, TextInputEditText dateInput, CheckBox correctionCheckBox, AlertDialog dialog, TextInputLayout inputLayout) {
        this.activity = activity;
        this.dateInput = dateInput;
        this.correctionCheckBox = correctionCheckBox;
        this.dialog = dialog;
        this.inputLayout = inputLayout;
    }

    @Override
    public final boolean onEditorAction(TextView textField, int actionId, KeyEvent event) {
        // Next, Done and an Enter key-down all count as confirming. Anything else, such as an IME
        // action with no key event, returns false, so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Empty input means no correction. onPhotoReady runs before the dialog is dismissed.
            if (dateInput.getText().toString().isEmpty()) {
                if (correctionCheckBox.isChecked()) {
                    // Only a checked box writes the preference, and it writes false. An unchecked
                    // box leaves any stored value as it was.
                    PreferenceWriter.putBoolean(activity.preferences, "ask_for_date_correction_pref", false);
                }
                activity.onPhotoReady();
                dialog.dismiss();
            } else {
                // The entered value has no seconds, so random seconds (10-59) are appended
                Random random = new Random();
                // nextInt(50) gives 0 to 49, and adding 10 keeps the value two digits long: a draw
                // of 27 becomes 37, and the typed text gets ":37" appended.
                int randomSec = random.nextInt(50) + 10;
                String currentTime;
                if (randomSec > 9 && randomSec < 60) {
                    currentTime = dateInput.getText().toString() + ":" + randomSec;
                } else {
                    currentTime = dateInput.getText().toString() + ":" + "00";
                }
                // DateUtils judges the full string, seconds included. The static currentImage
                // changes only on success, so a rejected entry leaves the image untouched.
                if (DateUtils.isValidDateTime(currentTime)) {
                    MainActivity.currentImage.setDate(currentTime);
                    activity.onPhotoReady();
                    dialog.dismiss();
                } else {
                    // The dialog is not dismissed, so the user can retype with the error shown.
                    inputLayout.setError("Некорректная дата");
                }
            }
            // Every confirming action is consumed, valid or not, so the IME's default handling
            // does not also run.
            return true;
        }
        return false;
    }
}
