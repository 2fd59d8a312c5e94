/*
 * Gathers small, unrelated helpers in one class that implements four callback interfaces, so a
 * single instance can be passed wherever a task continuation, component factory, data encoder or
 * value source is expected. Static helpers copy streams, rethrow fatal errors and map small
 * integer codes. Shared instances and state symbols are held as constants. The class declares no
 * instance fields, so instances carry no state between calls.
 */
package messaging;

import android.os.Bundle;
import android.util.Log;

import buffers.ByteBufferFiles;

import camera.Logger2;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import compat.CameraCompat;

import components.ComponentContainer;
import components.ComponentFactory;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import flags.ValueSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import jobs.EmptyState;

import lookup.Lookups;

import provider.ConfigProvider;

import records.RecordEntry;

import settings.CameraSettings;

import state.StateSymbol;

import tasks.AsyncTasks;
import tasks.Task;
import tasks.TaskContinuation;

public class MessagingUtils implements TaskContinuation, ComponentFactory, DataEncoder, ValueSource {

    /**
     * Each of these three constants is a separate instance, typed as the interface its callers
     * need.
     */
    public static final TaskContinuation nullSafeInstance = new MessagingUtils();
    public static final ComponentFactory nullSafeInstanceE = new MessagingUtils();
    public static final MessagingUtils defaultInstance = new MessagingUtils();
    public static final StateSymbol COMPLETING_ALREADY = new StateSymbol("COMPLETING_ALREADY", 2);
    public static final StateSymbol COMPLETING_WAITING_CHILDREN = new StateSymbol("COMPLETING_WAITING_CHILDREN", 2);
    public static final StateSymbol COMPLETING_RETRY = new StateSymbol("COMPLETING_RETRY", 2);
    public static final StateSymbol TOO_LATE_TO_CANCEL = new StateSymbol("TOO_LATE_TO_CANCEL", 2);
    public static final StateSymbol SEALED = new StateSymbol("SEALED", 2);
    public static final EmptyState TRUE = new EmptyState(true);

    public MessagingUtils() {
    }

    public static void logDebug(String msg) {
        Log.isLoggable("FIAM.Headless", Log.DEBUG);
    }

    public static void logInfo(String msg) {
        Log.isLoggable("FIAM.Headless", Log.INFO);
    }

    /**
     * Copies all bytes from the input stream to the output stream and optionally closes the input
     * stream.
     *
     * @param from    The stream to read from.
     * @param to      The stream to write to.
     * @param closeTo True to close the input stream afterwards.
     * @throws IOException If reading or writing fails.
     */
    @SuppressWarnings("checkstyle:InnerAssignment")
    public static void copy(InputStream from, OutputStream to, boolean closeTo) throws IOException {
        try {
            // Calling getClass on each stream throws NullPointerException for a null argument
            // before any bytes are read.
            from.getClass();
            to.getClass();
            // Each pass writes only the r bytes actually read, and -1 marks the end of the stream;
            // a 10000-byte input is copied as 4096, 4096 and 1808 bytes.
            byte[] buf = new byte[4096];
            int r;
            while ((r = from.read(buf)) != -1) {
                to.write(buf, 0, r);
            }
        } finally {
            // Because this runs in finally, the input is closed even when a read or write throws.
            // The output stream is never closed here and stays with the caller.
            if (closeTo) {
                from.close();
            }
        }
    }

    /**
     * Only these three error types are rethrown, each with its own type; any other throwable
     * returns normally so the caller can handle it.
     */
    public static void rethrowFatal(Throwable fatal) {
        if (fatal instanceof VirtualMachineError) {
            throw (VirtualMachineError) fatal;
        }
        if (fatal instanceof ThreadDeath) {
            throw (ThreadDeath) fatal;
        }
        if (fatal instanceof LinkageError) {
            throw (LinkageError) fatal;
        }
    }

    @Override
    public Object getValue() {
        // The value is read from the provider's supplier on every call, with no caching in this
        // class.
        return ConfigProvider.supplier.get().value();
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        // A non-ByteBuffer argument throws ClassCastException here, outside the try. Only an
        // IOException from the write is caught, and it leaves success false.
        ByteBuffer byteBuffer = (ByteBuffer) data;
        boolean success = false;

        try {
            ByteBufferFiles.writeToFile(byteBuffer, file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
        }

        return success;
    }

    @Override
    public Task extractMessage(Object arg) {
        // A null argument passes the cast and fails the key check, so the returned task's result
        // is also null.
        Bundle bundle = (Bundle) arg;
        // A bundle carrying a messenger resolves to a null result.
        return (bundle != null && bundle.containsKey("google.messenger")) ? AsyncTasks.forResult(null) : AsyncTasks.forResult(bundle);
    }

    @Override
    public Object create(ComponentContainer c) {
        // Builds the component by passing the container straight to the registrar's component
        // lambda.
        return FirebaseMessagingRegistrar._lambda$getComponents$0$FirebaseMessagingRegistrar(c);
    }

    public MessagingUtils(int first, int second, String[] names, RecordEntry[] entries) {
    }

    // Shifts 0..4 to 1..5; any other value maps to 0.
    public static int mapType(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    public MessagingUtils(String cameraId, CameraCompat cameraManager) {
        // The parse only tests the id's format; a non-integer id logs a warning and construction
        // carries on.
        try {
            Integer.parseInt(cameraId);
        } catch (NumberFormatException e) {
            Logger2.warn(
                    "Camera2CamcorderProfileProvider",
                    "Camera id is not an integer: "
                            + cameraId
                            + ", unable to create CamcorderProfileProvider");
        }
        // A null lookup result takes the else branch, so a manager without CameraSettings does not
        // throw here.
        CameraSettings config = Lookups.of(cameraManager).get(CameraSettings.class);
        if (config != null) {
            new HashSet<>(new ArrayList(config.entries));
        } else {
            Collections.emptySet();
        }
    }
}
