/*
 * Provides static precondition checks that throw IllegalStateException, reads the current flag
 * value from FlagValues, and shortens stack traces by capping repeated runs of frames. Instances
 * hold no state, so the shared INSTANCE can be used from anywhere.
 */
package app.core;

import flags.FlagSupplier;
import phenotype.FlagValues;
import stacktrace.TrimmingStrategy;

import java.util.HashMap;

public class Checks implements FlagSupplier, TrimmingStrategy {
    public static final Checks INSTANCE = new Checks();

    public Checks() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // For example, a null value with name "camera" gives the message "camera is null".
            throw new IllegalStateException(name + " is null");
        }
    }

    @Override
    public Object getCurrentTimeValue() {
        return FlagValues.INSTANCE.get().currentValue();
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each run.
    @Override
    public StackTraceElement[] trimRepeatedFrames(StackTraceElement[] stackTrace) {
        // Records, for each frame value, the index where it was last seen as the start of a step;
        // a repeat is detected from the gap back to that index.
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int trimmedLength = 0;
        int repeatCount = 1;
        int next;
        for (int index = 0; index < stackTrace.length; index = next + 1) {
            StackTraceElement element = stackTrace[index];
            Integer previousIndex = lastIndex.get(element);
            boolean repeated = false;
            if (previousIndex != null) {
                // The gap is taken as the length of a candidate run; it counts as repeated only if
                // the whole run fits before the end of the array and matches frame for frame.
                int distance = index - previousIndex;
                if (index + distance <= stackTrace.length) {
                    repeated = true;
                    for (int offset = 0; offset < distance; offset++) {
                        if (!stackTrace[previousIndex + offset].equals(stackTrace[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                int distance = index - previousIndex;
                // repeatCount starts at 1 for the first copy, so at most nine further copies are
                // kept, ten in total. For A,B repeated twelve times, output holds A,B ten times.
                if (repeatCount < 10) {
                    System.arraycopy(stackTrace, index, trimmed, trimmedLength, distance);
                    trimmedLength += distance;
                    repeatCount++;
                }
                // The loop adds one, so the whole matched run is skipped and only its first
                // frame's position is recorded below.
                next = (distance - 1) + index;
            } else {
                trimmed[trimmedLength] = stackTrace[index];
                trimmedLength++;
                next = index;
                repeatCount = 1;
            }
            lastIndex.put(element, index);
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // The input array itself is returned when nothing was dropped. For A,B,A,B,A,B all six
        // frames are kept.
        return trimmedLength < stackTrace.length ? result : stackTrace;
    }

    /**
     * The kind argument is ignored.
     */
    public Checks(int kind) {
    }
}
