/*
 * Runnable that shows a long error toast using the main activity's application context. As a
 * Runnable it can be posted from worker code through runOnUiThread, because toasts need a looper
 * thread.
 */
package app.listeners;

import android.widget.Toast;

import ru.velbetor.photowithgeotag.MainActivity;

public final class ShowImageErrorToastTask implements Runnable {
    public final MainActivity activity;

    public ShowImageErrorToastTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(this.activity.getApplicationContext(), "Ошибка во время обработки фотографии. Попробуйте уменьшить качество в настройках камеры", Toast.LENGTH_LONG).show();
    }
}
