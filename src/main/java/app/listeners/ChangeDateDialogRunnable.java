/*
 * Runnable whose kind picks one of two UI steps. Kind 0 builds and shows a dialog that confirms
 * the save date of MainActivity.currentImage. Any other kind resets the photo button text through
 * the PhotoCallback's activity. In the dialog, the text field, picker button and checkbox are
 * handed to DateMaskWatcher, DateTimePickerClickListener, DialogShowListener and
 * EditorActionListener, so all of them work on the same view objects.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ftp.DateMaskWatcher;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public final class ChangeDateDialogRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ChangeDateDialogRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((MainActivity.PhotoCallback)this.target).activity.binding.photoButton.setText("Сделать фото");
                return;
            }
            case 0: {
                final MainActivity activity = (MainActivity)this.target;
                // Keeps characters 0 through 15, so a 19-character value loses its last 3
                // characters. A date shorter than 16 characters makes substring throw
                // StringIndexOutOfBoundsException.
                final String date = MainActivity.currentImage.getDate().substring(0, 16);
                final View view = activity.getLayoutInflater().inflate(R.layout.change_date_layout, null);
                final TextInputLayout textInputLayout = (TextInputLayout)view.findViewById(R.id.newDateInput);
                final TextInputEditText textInputEditText = (TextInputEditText)view.findViewById(R.id.newDateEditText);
                // EditorActionListener receives this action below.
                textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                final ImageButton imageButton = (ImageButton)view.findViewById(R.id.pickDateBtn);
                final CheckBox checkBox = (CheckBox)view.findViewById(R.id.dontShowCheckBox);
                textInputEditText.addTextChangedListener(new DateMaskWatcher());
                imageButton.setOnClickListener(new DateTimePickerClickListener(activity, textInputEditText));
                // Both buttons get null listeners. setCancelable(false) stops the back key and
                // outside taps from closing the dialog, so it closes through its buttons or the
                // listeners that are given the dialog below.
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(view).setMessage("Файл будет сохранён со следующими датой и временем:\n" + date).setPositiveButton("Продолжить", null).setNegativeButton("Скорректировать", null).setCancelable(false);
                final AlertDialog dialog = builder.create();
                // The show listener is attached before show() so it runs when the dialog appears,
                // and it receives the shortened date together with the views.
                dialog.setOnShowListener(new DialogShowListener(activity, dialog, textInputEditText, checkBox, textInputLayout, imageButton, date));
                textInputEditText.setOnEditorActionListener(new EditorActionListener(activity, textInputEditText, checkBox, dialog, textInputLayout));
                // Skipping show() while the activity is finishing avoids attaching a dialog to a
                // window that is being torn down, which would throw
                // WindowManager.BadTokenException.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                return;
            }
        }
    }
}
