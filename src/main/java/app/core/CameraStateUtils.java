/*
 * Holds static helpers for a retrying compare-and-swap on an object field through Unsafe and for
 * naming numeric states, plus one shared stateless Function instance.
 */
package app.core;

import function.Function;

import java.util.List;

import sun.misc.Unsafe;

public final class CameraStateUtils implements Function {
    public static final CameraStateUtils INSTANCE = new CameraStateUtils();

    // Retries the swap for as long as the field still holds the expected value.
    public static boolean compareAndSetField(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        // Reached only after a read shows a value other than expected, so false means another
        // writer changed the field, not just a failed swap attempt.
        return false;
    }

    public static String stateName(int state) {
        if (state == 1) {
            return "UNKNOWN";
        }
        if (state == 2) {
            return "INACTIVE";
        }
        if (state == 3) {
            return "SEARCHING";
        }
        if (state == 4) {
            return "FLASH_REQUIRED";
        }
        if (state == 5) {
            return "CONVERGED";
        }
        if (state == 6) {
            return "LOCKED";
        }
        // Any state outside 1 to 6, including 0 and negatives, yields the four-letter string
        // "null", not a null reference.
        return "null";
    }

    @Override
    public Object transform(Object value) {
        // A non-List argument makes this cast throw ClassCastException; otherwise the result is
        // null.
        List list = (List) value;
        return null;
    }
}
