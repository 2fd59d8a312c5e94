/*
 * Click handler that first calls y0(false, false) on its dialog. Then, only when notify is set, it
 * reports the stored choice through onChoice on l0() cast to DialogCallbacks.
 */
package ui.subscription;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {

    public final SubscriptionDialog dialog;
    public final boolean notify;
    public final int choice;

    public ChoiceClickListener(SubscriptionDialog dialog, boolean notify, int choice) {
        this.dialog = dialog;
        this.notify = notify;
        this.choice = choice;
    }

    @Override
    public final void onClick(View v) {
        dialog.y0(false, false);
        if (notify) {
            ((SubscriptionDialog.DialogCallbacks) dialog.l0()).onChoice(choice);
        }
    }
}
