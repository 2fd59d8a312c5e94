/*
 * Click handler that calls onConfirm on l0() cast to DialogCallbacks before y0(false, false), the
 * reverse of ChoiceClickListener's order.
 */
package ui.subscription;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final SubscriptionDialog dialog;

    public ConfirmClickListener(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ((SubscriptionDialog.DialogCallbacks) dialog.l0()).onConfirm();
        dialog.y0(false, false);
    }
}
