/*
 * Wraps one image together with the capture id read from its tag metadata, so that the bundle
 * answers requests for exactly that one id. The constructor checks the metadata, getCapture hands
 * back the stored image only for a matching id, and getCaptureIds lists that single id.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import androidx.camera.core.ImageProxy;

import async.ResultFuture;

import camera.ImageInfo;

import futures.FutureUtils;
import futures.ImmediateResultFuture;

/**
 * A capture bundle that contains a single image capture.
 */
public final class SingleImageBundle implements CaptureBundle {
    public final int captureId;
    public final ImageProxy imageProxy;

    /** Creates a SingleImageBundle from an image proxy with a tag id as metadata. */
    public SingleImageBundle(ImageProxy imageProxy, String tagIdKey) {
        ImageInfo imageInfo = imageProxy.F();
        if (imageInfo == null) {
            throw new IllegalArgumentException(
                    "ImageProxy has no associated ImageInfo");
        }
        // The cast expects an Integer under tagIdKey, and a value of any other type throws
        // ClassCastException. An absent key gives null, which is rejected just below.
        Integer tagIdValue = (Integer) imageInfo.getTagBundle().tagMap.get(tagIdKey);

        if (tagIdValue == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }

        captureId = tagIdValue;
        this.imageProxy = imageProxy;
    }

    @Override
    public ResultFuture<ImageProxy> getCapture(int id) {
        // A mismatched id is reported through a failed future rather than a thrown exception, so
        // callers see the error when they read the result.
        if (id != captureId) {
            return new ImmediateResultFuture.Failed<>(new IllegalArgumentException(
                    "Capture id does not exist in the bundle"));
        }

        return FutureUtils.immediateFuture(imageProxy);
    }

    @Override
    public List<Integer> getCaptureIds() {
        return Collections.singletonList(captureId);
    }
}
