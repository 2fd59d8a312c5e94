// Stand-in for the Yandex Disk REST SDK's ProgressListener (obfuscated package).
package lc;

public interface ProgressListener {
    default void updateProgress(long loaded, long total) {
    }

    default boolean hasCancelled() {
        return false;
    }
}
