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
        MainActivity activity = this.activity;
        TextInputEditText dateField = this.dateField;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        TimeSetAppender listener = new TimeSetAppender(dateField);
        MainActivity context = activity;
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, listener, hour, minute, true);

        new DatePickerDialog(context, new DatePickedListener(dateField, timePickerDialog), year, month, day).show();
    }
}
