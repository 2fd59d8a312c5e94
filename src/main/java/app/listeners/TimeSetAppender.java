package app.listeners;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.core.ZeroPadder;
import ru.velbetor.photowithgeotag.MainActivity;

public final class TimeSetAppender implements TimePickerDialog.OnTimeSetListener {
    public final TextInputEditText field;

    public TimeSetAppender(TextInputEditText textInputEditText) {
        this.field = textInputEditText;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        EditText editText = this.field;
        String str = MainActivity.TAG;
        String valueOf = String.valueOf(i2);
        if (i2 < 10) {
            valueOf = ZeroPadder.pad("0", i2);
        }
        String valueOf2 = String.valueOf(i);
        if (i < 10) {
            valueOf2 = ZeroPadder.pad("0", i);
        }
        // Appended after a space, not replacing the text: hour 14 and minute 30 add " 14:30".
        // Values under 10 go through ZeroPadder.
        editText.append(" " + valueOf2 + ":" + valueOf);
    }
}
