// Stand-in for WorkManager's CancelWorkRunnable (obfuscated name): cancels all work.
package w2;

import n2.k_2;

public class c_2 implements Runnable {
    public final k_2 manager;

    public c_2(k_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.cancelAll();
    }
}
