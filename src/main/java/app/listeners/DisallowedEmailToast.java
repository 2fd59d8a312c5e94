package app.listeners;

import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class DisallowedEmailToast implements Runnable {
	public final MainActivity activity;
	public final String email;

	public DisallowedEmailToast(MainActivity activity, String email) {
		this.activity = activity;
		this.email = email;
	}

	@Override
    public final void run() {
		Toast.makeText(activity.getApplicationContext(), "Email адрес " + email + " недопустим", Toast.LENGTH_LONG).show();
	}
}
