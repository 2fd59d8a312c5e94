package app.imaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.util.Size;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibImagingTest {

    @Test
    public void applicationIsFoundThroughWrappedContexts() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, AttributionContexts.getApplication(new ContextWrapper(application)));
    }

    @Test
    public void writerFollowsItsByteOrder() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EndianOutputStream out = new EndianOutputStream(bytes, ByteOrder.LITTLE_ENDIAN);
        out.writeInt(0x12345678);
        out.byteOrder = ByteOrder.BIG_ENDIAN;
        out.writeInt(0x12345678);
        out.writeShort((short) -2);
        out.write(new byte[]{9, 8, 7}, 1, 2);
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12, 0x12, 0x34, 0x56, 0x78, (byte) 0xFF, (byte) 0xFE, 8, 7},
                bytes.toByteArray());
    }

    @Test
    public void sizesSortByAreaInEitherDirection() {
        Size wide = new Size(4000, 1000);
        Size square = new Size(1500, 1500);
        Size huge = new Size(70000, 70000);
        List<Size> sizes = new ArrayList<>(List.of(huge, wide, square));
        sizes.sort(new SizeAreaComparator(false));
        assertEquals(List.of(square, wide, huge), sizes);
        sizes.sort(new SizeAreaComparator(true));
        assertEquals(List.of(huge, wide, square), sizes);
    }

    @Test
    public void rotationMath() {
        assertEquals(180, OrientationUtil.getRelativeImageRotation(270, 90, true));
        assertEquals(0, OrientationUtil.getRelativeImageRotation(270, 90, false));
        assertEquals(270, OrientationUtil.getRelativeImageRotation(90, 0, true));
        assertEquals(270, OrientationUtil.surfaceRotationToDegrees(Surface.ROTATION_270));
        assertThrows(IllegalArgumentException.class, () -> OrientationUtil.surfaceRotationToDegrees(4));
    }

    @Test
    public void lenientFormatFillsPlaceholdersAndListsExtraArguments() {
        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        assertEquals("a1b [2, null]", OrientationUtil.lenientFormat("a%sb", 1, 2, null));
        assertEquals("1 %s", OrientationUtil.lenientFormat("%s %s", 1));
        assertEquals("null [(Object[])null]", OrientationUtil.lenientFormat(null, (Object[]) null));
        String text = OrientationUtil.lenientFormat("%s", broken);
        assertTrue(text.startsWith("<") && text.endsWith(" threw java.lang.IllegalStateException>"));
    }
}
