// Stand-in for androidx.work.WorkManager (obfuscated package); WorkManagerImpl is the one implementation.
package n2;

import android.content.Context;

public abstract class WorkManager {
    public y2.TaskExecutor e;

    public static WorkManager m(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public abstract void cancelAll();
}
