package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Random;

import app.ftp.DateUtils;
import app.prefs.PreferenceWriter;

import ru.velbetor.photowithgeotag.MainActivity;

public final class DateConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextInputEditText dateInput;
    public final CheckBox skipAskCheckBox;
    public final AlertDialog dialog;
    public final TextInputLayout dateInputLayout;

    public DateConfirmListener(MainActivity activity, TextInputEditText dateInput,
                               CheckBox skipAskCheckBox, AlertDialog dialog, TextInputLayout dateInputLayout) {
        this.activity = activity;
        this.dateInput = dateInput;
        this.skipAskCheckBox = skipAskCheckBox;
        this.dialog = dialog;
        this.dateInputLayout = dateInputLayout;
    }

    @Override
    public void onClick(View view) {
        String dateText = dateInput.getText().toString();

        if (!dateText.isEmpty()) {
            final Random rand = new Random();
            int randSeconds = rand.nextInt(50) + 10;

            String dateTimeWithSeconds;
            if (randSeconds <= 9 || randSeconds >= 60) {
                dateTimeWithSeconds = dateInput.getText().toString() + ":00";
            } else {
                dateTimeWithSeconds = dateInput.getText().toString() + ':' + randSeconds;
            }

            if (DateUtils.isValidDateTime(dateTimeWithSeconds)) {
                MainActivity.currentImage.setDate(dateTimeWithSeconds);
                activity.onPhotoReady();
                dialog.dismiss();
            } else {
                dateInputLayout.setError("Некорректная дата");
            }
        } else {
            if (skipAskCheckBox.isChecked()) {
                PreferenceWriter.putBoolean(activity.preferences, "ask_for_date_correction_pref", false);
            }
            activity.onPhotoReady();
            dialog.dismiss();
        }
    }
}
