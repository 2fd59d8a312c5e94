/*
 * Runnable that forwards to a method chosen by kind. Kind 0 calls refreshState(true) and kind 1
 * calls refreshUi on a MainActivity. Any other kind casts the target to t.r_2 and calls its g with
 * its own l.h. The target must match the type its kind expects.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.MainActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final t.r_2 controller = (t.r_2) this.target;
                controller.g(controller.l.h);
                return;
            }
            case 1: {
                ((MainActivity) this.target).refreshUi();
                return;
            }
            case 0: {
                ((MainActivity) this.target).refreshState(true);
                return;
            }
        }
    }
}
