package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.util.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.camera.core.ImageProxy;
import camera.CameraException;
import camera.InitializationException;
import futures.FutureAdapter;
import holders.ValueHolder;
import model.BinaryImage;
import operations.CallbackAdapter;
import outcome.Outcome;
import results.EmptyResult;
import streams.Emitter;

@RunWith(RobolectricTestRunner.class)
public class LibCameraCoreTest {

    static ImageProxy image(Map<String, Object> tags) {
        return () -> () -> new ErrorDialogHelper(tags);
    }

    @Test
    public void singleImageBundleHandsOutOnlyItsTaggedCapture() throws Exception {
        ImageProxy proxy = image(Map.<String, Object>of("tag", 5));
        SingleImageBundle bundle = new SingleImageBundle(proxy, "tag");
        assertEquals(List.of(5), bundle.getCaptureIds());
        assertSame(proxy, bundle.getCapture(5).get());
        ExecutionException wrongId = assertThrows(ExecutionException.class, () -> bundle.getCapture(6).get());
        assertEquals("Capture id does not exist in the bundle", wrongId.getCause().getMessage());
        assertThrows(IllegalArgumentException.class, () -> new SingleImageBundle(image(Map.of()), "tag"));
    }

    @Test
    public void repositoryKeepsCamerasInOrderAndWrapsCameraErrors() throws Exception {
        CameraInternal back = new CameraInternal() { };
        CameraInternal front = new CameraInternal() { };
        CameraRepository repository = new CameraRepository();
        repository.addCameras(source(back, front, false));
        assertEquals(List.of(back, front), new ArrayList<>(repository.getCameras()));

        CameraRepository failing = new CameraRepository();
        InitializationException error = assertThrows(InitializationException.class,
                () -> failing.addCameras(source(back, front, true)));
        assertEquals("camera 1 is busy", error.getCause().getMessage());
        assertEquals(List.of(back), new ArrayList<>(failing.getCameras()));
    }

    static CameraSource source(CameraInternal first, CameraInternal second, boolean secondFails) {
        return new CameraSource() {
            public Set<String> getCameraIds() {
                return new LinkedHashSet<>(List.of("0", "1"));
            }

            public CameraInternal getCamera(String id) throws CameraException {
                if (id.equals("1") && secondFails) {
                    throw new CameraException("camera 1 is busy");
                }
                return id.equals("0") ? first : second;
            }
        };
    }

    @Test
    public void observersReceiveValuesAndErrorsWhileActive() {
        List<Object> received = new ArrayList<>();
        Observable.Observer<String> observer = new Observable.Observer<String>() {
            public void onNewData(String value) {
                received.add(value);
            }

            public void onError(Throwable t) {
                received.add(t);
            }
        };
        LiveDataObservable.ObserverWrapper<String> wrapper = new LiveDataObservable.ObserverWrapper<>(Runnable::run, observer);
        IllegalStateException failure = new IllegalStateException("closed");
        LiveDataObservable.Result<String> value = new LiveDataObservable.Result<>("open", null);
        wrapper.a(value);
        wrapper.a(new LiveDataObservable.Result<String>(null, failure));
        wrapper.active.set(false);
        wrapper.a(value);
        assertEquals(List.of("open", failure), received);
        assertEquals("[Result: <Value: open>]", value.toString());
    }

    @Test
    public void surfaceHolderCallbacksReachTheWrappedObject() throws Exception {
        DeferrableSurface surface = new DeferrableSurface();
        FutureAdapter.Completer completer = new FutureAdapter.Completer();
        assertEquals("DeferrableSurface-termination(" + surface + ")",
                new DeferrableSurfaceHolder(surface).onTerminationSet(completer));
        assertSame(completer, surface.terminationCompleter);

        List<Object> events = new ArrayList<>();
        Exception failure = new Exception("lost");
        new DeferrableSurfaceHolder(new Emitter.Subscriber() {
            public void onError(Throwable error) {
                events.add(error);
            }

            public void onComplete() {
                events.add("complete");
            }
        }).onFailure(failure);
        new DeferrableSurfaceHolder((CallbackAdapter) events::add).then(new EmptyResult());
        assertEquals(List.of(failure, "complete"), events.subList(0, 2));
        assertNull(events.get(2));

        ValueHolder holder = new ValueHolder();
        new DeferrableSurfaceHolder(holder).onResultReady(() -> "ready");
        assertEquals("ready", holder.value);
        Outcome outcome = new Outcome() { };
        assertSame(outcome, new DeferrableSurfaceHolder(outcome).getResult(true));
    }

    @Test
    public void repeatedStackFramesAreTrimmedAndChecksThrow() {
        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 2);
        StackTraceElement top = new StackTraceElement("C", "top", "C.java", 3);
        StackTraceElement[] trace = new StackTraceElement[25];
        trace[0] = top;
        for (int i = 1; i < 25; i += 2) {
            trace[i] = a;
            trace[i + 1] = b;
        }
        StackTraceElement[] trimmed = Checks.INSTANCE.trimRepeatedFrames(trace);
        assertEquals(21, trimmed.length);
        assertArrayEquals(java.util.Arrays.copyOf(trace, 21), trimmed);
        StackTraceElement[] distinct = {top, a, b};
        assertSame(distinct, Checks.INSTANCE.trimRepeatedFrames(distinct));

        assertEquals("closed", assertThrows(IllegalStateException.class, () -> Checks.checkState(false, "closed")).getMessage());
        assertEquals("camera is null", assertThrows(IllegalStateException.class, () -> Checks.checkNotNull(null, "camera")).getMessage());
    }

    @Test
    public void binaryImageIsParsedAndMissingFieldsAreAllReported() throws Exception {
        BinaryImage image = (BinaryImage) JsonObjectAdapter.INSTANCE.readObject(new JsonReader(new StringReader(
                "{\"baseAddress\":4096,\"extra\":[1,2],\"size\":512,\"name\":\"libc.so\",\"uuid\":\"YWJjMTIz\"}")));
        assertEquals(4096, image.baseAddress);
        assertEquals(512, image.size);
        assertEquals("libc.so", image.name);
        assertEquals("abc123", image.uuid);

        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> JsonObjectAdapter.INSTANCE
                .readObject(new JsonReader(new StringReader("{\"baseAddress\":1}"))));
        assertEquals("Missing required properties: size name", missing.getMessage());
    }

    @Test
    public void uuidProviderGivesAFreshUuidAndStatesHaveNames() {
        String first = UuidProvider.INSTANCE.a();
        assertEquals(first, UUID.fromString(first).toString());
        assertNotEquals(first, UuidProvider.INSTANCE.a());
        assertEquals("SEARCHING", CameraStateUtils.stateName(3));
        assertEquals("null", CameraStateUtils.stateName(7));
        assertEquals("BAD_CONFIG", ConfigUtils.resultName(2));
    }
}
