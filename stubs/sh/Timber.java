// Stand-in for timber.log.Timber (Timber 4, obfuscated package): logs to android.util.Log and to every planted tree.
package sh;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Timber {
    public static final List<Tree> FOREST = new ArrayList<>();
    public static volatile Tree[] forestAsArray = new Tree[0];

    public static final Tree TREE_OF_SOULS = new Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag != null ? tag : "Timber", message);
            for (Tree tree : forestAsArray) {
                tree.log(priority, tag, message, t);
            }
        }
    };

    /** Timber.e(Throwable, String, Object...) */
    public static void c(Throwable t, String message, Object... args) {
        TREE_OF_SOULS.e(t, message, args);
    }

    public abstract static class Tree {

        public void e(Throwable t, String message, Object... args) {
            if (message != null && args != null && args.length > 0) {
                message = String.format(message, args);
            }
            if (t != null) {
                message = (message == null || message.isEmpty() ? "" : message + "\n") + Log.getStackTraceString(t);
            }
            log(Log.ERROR, null, message, t);
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);
    }
}
