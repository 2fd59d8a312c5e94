package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import ru.velbetor.photowithgeotag.MainActivity;

public final class DateTimePickerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextInputEditText dateField;

    public DateTimePickerClickListener(MainActivity activity, TextInputEditText dateField) {
        this.activity = activity;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimeSetAppender listener = new TimeSetAppender(dateField);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, listener, hour, minute, true);

        new DatePickerDialog(activity, new DatePickedListener(dateField, timePickerDialog), year, month, day).show();
    }
}
