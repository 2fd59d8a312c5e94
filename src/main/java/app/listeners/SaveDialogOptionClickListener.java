/*
 * Negative-button handler, attached by DialogShowListener, that switches the dialog into
 * date-editing mode instead of closing it. It shows the input layout and the image button, fills
 * the field with the preset date and time text, replaces the message, hides the checkbox, and
 * takes its own button away.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SaveDialogOptionClickListener implements View.OnClickListener {
    public final TextInputLayout inputLayout;
    public final AlertDialog dialog;
    public final ImageButton imageButton;
    public final TextInputEditText editText;
    public final String dateTimeText;
    public final CheckBox checkBox;
    public final Button button;

    public SaveDialogOptionClickListener(TextInputLayout inputLayout, AlertDialog dialog, ImageButton imageButton, TextInputEditText editText, String dateTimeText, CheckBox checkBox, Button button) {
        this.inputLayout = inputLayout;
        this.dialog = dialog;
        this.imageButton = imageButton;
        this.editText = editText;
        this.dateTimeText = dateTimeText;
        this.checkBox = checkBox;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        inputLayout.setVisibility(View.VISIBLE);
        dialog.setMessage("Файл будет сохранён со следующими датой и временем:\n");
        imageButton.setVisibility(View.VISIBLE);
        // Any text the user typed earlier is overwritten with dateTimeText.
        editText.setText(dateTimeText);
        checkBox.setVisibility(View.GONE);
        // The button is disabled as well as hidden, so it cannot fire again. Nothing here brings
        // back the earlier state.
        button.setEnabled(false);
        button.setVisibility(View.GONE);
    }
}
