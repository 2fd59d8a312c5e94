/*
 * Runs on a worker thread: it waits two seconds, then posts DispatchRunnable kind 0 to the main
 * activity's UI thread. An interrupt only cuts the wait short, and the post still happens.
 */
package app.listeners;

import ru.velbetor.photowithgeotag.MainActivity;

public final class SplashDelayTask implements Runnable {
    public final MainActivity activity;

    public SplashDelayTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.activity.runOnUiThread(new DispatchRunnable(this.activity, 0));
    }
}
