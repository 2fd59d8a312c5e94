package messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibMessagingUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesStreamsAndEncodesBuffersToFiles() throws Exception {
        boolean[] closed = {false};
        ByteArrayInputStream from = new ByteArrayInputStream(new byte[10000]) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        ByteArrayOutputStream to = new ByteArrayOutputStream();
        MessagingUtils.copy(from, to, true);
        assertEquals(10000, to.size());
        assertTrue(closed[0]);

        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{1, 2, 3});
        buffer.position(2);
        File file = new File(folder.getRoot(), "frame.bin");
        assertTrue(MessagingUtils.defaultInstance.encode(buffer, file, null));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        assertFalse(MessagingUtils.defaultInstance.encode(buffer, folder.getRoot(), null));
    }

    @Test
    public void messagesResolveAndOnlyFatalErrorsAreRethrown() {
        Bundle plain = new Bundle();
        Bundle withMessenger = new Bundle();
        withMessenger.putString("google.messenger", "m");
        assertSame(plain, MessagingUtils.defaultInstance.extractMessage(plain).getResult());
        assertNull(MessagingUtils.defaultInstance.extractMessage(withMessenger).getResult());

        MessagingUtils.rethrowFatal(new RuntimeException());
        assertThrows(LinkageError.class, () -> MessagingUtils.rethrowFatal(new LinkageError()));
        assertEquals(5, MessagingUtils.mapType(4));
        assertEquals(0, MessagingUtils.mapType(5));
    }
}
