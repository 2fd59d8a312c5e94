// Stand-in for androidx.work.WorkManager (obfuscated name); WorkManagerImpl is the one implementation.
package n2;

import android.content.Context;

public abstract class k_2 {
    public y2.b_2 e;

    public static k_2 m(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public abstract void cancelAll();
}
