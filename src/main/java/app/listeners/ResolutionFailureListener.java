/*
 * Failure handler that reacts to a failed task in one of two ways. A ResolvableApiException whose
 * Status returns true from p() has its PendingIntent launched with startIntentSenderForResult. Any
 * other exception shows a yes/no dialog with gps_cannot_on_msg, whose "Да" button goes to
 * OpenPaymentOrLocationListener with kind 1.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

import g5.ResolvableApiException;
import i5.Preconditions;
import q6.OnFailureListener;
import logging.ErrorLogger;

import ru.velbetor.photowithgeotag.MainActivity;
import ru.velbetor.photowithgeotag.R;

public final class ResolutionFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public ResolutionFailureListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g(final Exception ex) {
        final MainActivity activity = this.activity;
        // Only ResolvableApiException failures carry a Status. Every other exception leads to the yes/no dialog
        // below.
        if (ex instanceof ResolvableApiException) {
            try {
                final Status status = ((ResolvableApiException) ex).o;
                // When p() returns false, nothing happens and no dialog is shown.
                if (status.p()) {
                    final PendingIntent resolution = status.r;
                    Preconditions.i(resolution);
                    // Request code 4 identifies this result when it comes back to the activity's
                    // onActivityResult.
                    activity.startIntentSenderForResult(resolution.getIntentSender(), 4, null, 0, 0, 0);
                }
            }
            catch (final IntentSender.SendIntentException sendException) {
                // A failed send is logged only, and the user sees nothing.
                ErrorLogger.log(sendException, "onFailure: ");
            }
        }
        else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.gps_cannot_on_msg).setNegativeButton("Нет", CancelDialogListener.INSTANCE)
                    .setPositiveButton("Да", new OpenPaymentOrLocationListener(activity, 1));
            if (!activity.isFinishing()) {
                builder.show();
            }
        }
    }
}
