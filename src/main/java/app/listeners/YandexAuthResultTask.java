/*
 * Handles the result returned by the auth SDK's login screen. It extracts a token from resultCode
 * and data, stores it together with the is_yandex_auth flag, and passes it to onYandexToken. On
 * AuthException it turns off the send-to-drive preference and the auth flag, then posts two tasks
 * to the UI thread. Because those go through runOnUiThread, this can run off the UI thread.
 */
package app.listeners;

import android.content.Intent;

import auth.AuthException;
import auth.AuthResult;
import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public final class YandexAuthResultTask implements Runnable {
    public final MainActivity activity;
    public final int resultCode;
    public final Intent data;

    public YandexAuthResultTask(MainActivity activity, int resultCode, Intent data) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        try {
            AuthResult authResult = mainActivity.yandexAuthSdk.extractToken(this.resultCode, this.data);
            // A null result leaves preferences and state unchanged.
            if (authResult != null) {
                String token = authResult.value;
                // apply writes in the background. The token is passed on directly rather than read
                // back, so onYandexToken does not depend on the write having finished.
                mainActivity.preferences.edit().putBoolean("is_yandex_auth", true).putString("yandex_jwt", token).apply();
                mainActivity.onYandexToken(token);
            }
        } catch (AuthException e) {
            e.getMessage();
            mainActivity.preferences.edit().putBoolean(mainActivity.getString(R.string.send_to_yandex_drive_pref), false).putBoolean("is_yandex_auth", false).apply();
            mainActivity.runOnUiThread(new ShowErrorTask(mainActivity, 0));
            mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 0));
        } catch (Exception e) {
        }
    }
}
