/*
 * Time picker callback that appends a space, the hour, a colon and the minute to the given field,
 * keeping its existing text. Values below 10 go through ZeroPadder.pad with "0", and other values
 * are written as plain digits, so 14 and 30 append " 14:30".
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.core.ZeroPadder;

public final class TimeSetAppender implements TimePickerDialog.OnTimeSetListener {
    public final TextInputEditText field;

    public TimeSetAppender(TextInputEditText textInputEditText) {
        this.field = textInputEditText;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String minuteText = String.valueOf(minute);
        if (minute < 10) {
            minuteText = ZeroPadder.pad("0", minute);
        }
        String hourText = String.valueOf(hourOfDay);
        if (hourOfDay < 10) {
            hourText = ZeroPadder.pad("0", hourOfDay);
        }
        this.field.append(" " + hourText + ":" + minuteText);
    }
}
