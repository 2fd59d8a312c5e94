// Stand-in for the Yandex Disk REST SDK's ProgressListener (obfuscated).
package lc;

public interface b_2 {
    default void updateProgress(long loaded, long total) {
    }

    default boolean hasCancelled() {
        return false;
    }
}
