/*
 * Click handler chosen by kind. Kind 0 switches a CameraXActivity preview between two scale types
 * and saves the choice. Any other kind calls y0(false, false) on a SubscriptionDialog.
 */
package app.listeners;

import android.view.View;

import androidx.camera.view.PreviewView;

import ru.velbetor.photowithgeotag.CameraXActivity;
import ui.subscription.SubscriptionDialog;

public final class ScaleTypeToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScaleTypeToggleListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final SubscriptionDialog subscriptionDialog = (SubscriptionDialog) this.target;
                subscriptionDialog.y0(false, false);
                return;
            }
            case 0: {
                final CameraXActivity cameraXActivity = (CameraXActivity) this.target;
                // An unset preference counts as 0. A value of 0 becomes 1 with FIT_CENTER, and any
                // other value, even a stray 2, becomes 0 with FILL_CENTER.
                if (cameraXActivity.preferences.getInt("scale_type_pref", 0) == 0) {
                    // commit() writes the preference synchronously before the preview scale type
                    // changes.
                    cameraXActivity.preferences.edit().putInt("scale_type_pref", 1).commit();
                    cameraXActivity.binding.previewView.setScaleType(PreviewView.ScaleType.FIT_CENTER);
                }
                else {
                    cameraXActivity.preferences.edit().putInt("scale_type_pref", 0).commit();
                    cameraXActivity.binding.previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
                }
                return;
            }
        }
    }
}
