/*
 * Click handler chosen by kind. Kind 0 makes a Camera2Activity take a picture. Any other kind
 * calls onDismiss on the SubscriptionDialog's callbacks and then y0(false, false) on the dialog.
 */
package app.listeners;

import android.view.View;

import ru.velbetor.photowithgeotag.Camera2Activity;
import ui.subscription.SubscriptionDialog;

public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewActionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final SubscriptionDialog subscriptionDialog = (SubscriptionDialog) this.target;
                ((SubscriptionDialog.DialogCallbacks) subscriptionDialog.l0()).onDismiss();
                subscriptionDialog.y0(false, false);
                return;
            }
            case 0: {
                final Camera2Activity camera2Activity = (Camera2Activity) this.target;
                camera2Activity.takePicture();
                return;
            }
        }
    }
}
