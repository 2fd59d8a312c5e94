/*
 * Completion handler for a task. If task.q() is false, it calls task.l(); otherwise it casts
 * task.m() to String and saves it under fcm_token in the application's prefs through
 * LicenseStatusStore.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.PhotoTOApplication;
import storage.LicenseStatusStore;

public final class FcmTokenListener implements q6.OnCompleteListener {
    public final PhotoTOApplication application;

    public FcmTokenListener(PhotoTOApplication photoTOApplication) {
        this.application = photoTOApplication;
    }

    @Override
    public final void e(q6.TaskResult task) {
        if (!task.q()) {
            task.l();
        } else {
            LicenseStatusStore.putString(application.prefs, "fcm_token", (String) task.m());
        }
    }
}
