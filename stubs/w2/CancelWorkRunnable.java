// Stand-in for WorkManager's CancelWorkRunnable (obfuscated package): cancels all work.
package w2;

import n2.WorkManager;

public class CancelWorkRunnable implements Runnable {
    public final WorkManager manager;

    public CancelWorkRunnable(WorkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.cancelAll();
    }
}
