package ru.velbetor.photowithgeotag;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import app.listeners.ConfirmInputClickListener;
import app.listeners.DeferredActivityAction;
import app.listeners.DialogButtonListener;
import app.listeners.DismissKeyboardListener;
import app.listeners.DispatchRunnable2;
import app.listeners.EditorDoneActionListener;
import app.listeners.EmailDialogShowListener;
import app.listeners.FolderNameConfirmListener;
import app.listeners.HideKeyboardAndDismissListener;
import app.listeners.HideKeyboardOnCancelListener;
import app.listeners.KeyboardHideCancelListener;
import app.listeners.KeyboardHideDismissListener;
import app.listeners.KeyboardHideOnDismissListener;
import app.listeners.LoadingStatusRunnable;
import app.listeners.NoOpClickListener;
import app.listeners.SaveDeviceIdTask;
import app.listeners.SearchEditorActionListener;
import f.AppCompatActivity;

/**
 * Shows a saved photo; saves a copy with an entered text, sends it to the enabled targets and
 * keeps the upload folder and e-mail.
 */
public class PhotoViewerActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public InputMethodManager inputMethodManager;
    public File photoFile;
    public String date, photoInfo, enteredText, folderName;
    public double latitude, longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        preferences = getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        photoFile = new File(intent.getStringExtra("image_object_file_path"));
        date = intent.getStringExtra("image_object_date");
        latitude = intent.getDoubleExtra("image_object_lat", 0);
        longitude = intent.getDoubleExtra("image_object_long", 0);
        photoInfo = date;
        folderName = preferences.getString("folder_pref", "");
        findViewById(R.id.saveButton).setOnClickListener(v -> showSaveDialog());
        findViewById(R.id.sendButton).setOnClickListener(v -> showSendDialog());
        findViewById(R.id.folderButton).setOnClickListener(v -> showFolderDialog());
        findViewById(R.id.emailButton).setOnClickListener(v -> showEmailDialog());
        reloadFolder();
        runOnUiThread(new LoadingStatusRunnable(this, 1));
    }

    public AlertDialog inputDialog(String message, EditText edit) {
        edit.setSingleLine();
        edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        AlertDialog dialog = new AlertDialog(this, 0);
        dialog.setMessage(message);
        dialog.setView(edit);
        return dialog;
    }

    public void showSaveDialog() {
        EditText edit = new EditText(this);
        AlertDialog dialog = inputDialog("Текст на фото", edit);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Сохранить", (d, which) -> {
            enteredText = edit.getText().toString();
            applyEnteredText();
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Отмена", new HideKeyboardAndDismissListener(this, edit));
        dialog.setOnDismissListener(new DismissKeyboardListener(this, edit));
        dialog.setOnCancelListener(new KeyboardHideCancelListener(this, edit));
        edit.setOnEditorActionListener(new EditorDoneActionListener(this, edit, dialog));
        dialog.show();
    }

    public void showSendDialog() {
        EditText edit = new EditText(this);
        edit.setText(enteredText);
        AlertDialog dialog = inputDialog("Текст для имени файла", edit);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Отправить", new ConfirmInputClickListener(this, edit));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Отмена", new KeyboardHideDismissListener(this, edit));
        dialog.setOnDismissListener(new KeyboardHideOnDismissListener(this, edit));
        dialog.setOnCancelListener(new HideKeyboardOnCancelListener(this, edit));
        edit.setOnEditorActionListener(new SearchEditorActionListener(this, edit, dialog));
        dialog.show();
    }

    public void showFolderDialog() {
        EditText edit = new EditText(this);
        edit.setText(folderName);
        AlertDialog dialog = inputDialog("Папка для загрузки", edit);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ок", new FolderNameConfirmListener(this, edit));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Отмена", DialogButtonListener.DISMISS);
        dialog.show();
    }

    public void showEmailDialog() {
        EditText edit = new EditText(this);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edit.setText(preferences.getString("email_pref", ""));
        TextInputLayout layout = new TextInputLayout(this);
        layout.addView(edit);
        AlertDialog dialog = new AlertDialog(this, 0);
        dialog.setMessage("E-mail для отправки фото");
        dialog.setView(layout);
        // EmailDialogShowListener gives the positive button its handler once the dialog is shown.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Сохранить", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Отмена", NoOpClickListener.INSTANCE);
        dialog.setOnShowListener(new EmailDialogShowListener(this, dialog, edit, layout));
        dialog.show();
    }

    /** Saves the copy with enteredText off the UI thread, then reports it. */
    public void applyEnteredText() {
        new Thread(() -> {
            new DeferredActivityAction(this, 1).run();
            runOnUiThread(new DispatchRunnable2(this, 1));
        }).start();
    }

    public void confirmInput(EditText edit) {
        String text = edit.getText().toString();
        inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        new Thread(new SaveDeviceIdTask(this, preferences, text)).start();
    }

    public void reloadFolder() {
        ((Button) findViewById(R.id.folderButton)).setText(folderName.isEmpty() ? "Папка" : "Папка: " + folderName);
    }
}
