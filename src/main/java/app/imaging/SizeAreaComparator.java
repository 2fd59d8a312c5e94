/*
 * Orders Sizes by pixel area, ascending by default or descending when the flag is set.
 */
package app.imaging;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {
    public boolean descending = false;

    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(final Size size1, final Size size2) {
        // Long arithmetic keeps large products such as 50000x50000 from overflowing int, and
        // signum then reduces the difference to -1, 0 or 1.
        final long areaDifference = (long) size1.getWidth() * size1.getHeight()
            - (long) size2.getWidth() * size2.getHeight();

        final int result = Long.signum(areaDifference);
        return descending ? (result * -1) : result;
    }
}
