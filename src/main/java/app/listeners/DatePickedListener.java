/*
 * Fills a date field with the picked day, month and year separated by dots, then opens the time
 * picker, so picking a date always leads straight into picking a time.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.core.ZeroPadder;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final TextInputEditText dateInput;
    public final TimePickerDialog timePicker;

    public DatePickedListener(TextInputEditText dateInput, TimePickerDialog timePicker) {
        this.dateInput = dateInput;
        this.timePicker = timePicker;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run 0 to 11, so the month is shifted by one and padded below 10: month
        // 2 gives "03" and month 10 gives "11". Days below 10 go through ZeroPadder with a "0"
        // argument.
        dateInput.setText((dayOfMonth > 9 ? String.valueOf(dayOfMonth) : ZeroPadder.pad("0", dayOfMonth)) + '.' + (month > 8 ? String.valueOf(month + 1) : new StringBuilder("0").append(month + 1).toString()) + '.' + year);
        timePicker.show();
    }
}
