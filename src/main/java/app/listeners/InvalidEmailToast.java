package app.listeners;

import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class InvalidEmailToast implements Runnable {
    public final MainActivity activity;
    public final String email;

    public InvalidEmailToast(MainActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity.getApplicationContext(), "Неккоректный email адрес " + this.email, Toast.LENGTH_LONG).show();
    }
}
