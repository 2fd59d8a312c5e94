package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import camera.CameraException;
import camera.InitializationException;
import camera.Logger2;

/**
 * <p>CameraRepository organizes {@link CameraInternal} instances based on camera identifier(s).
 */
public final class CameraRepository {
    public final Map<String, CameraInternal> cameras = new LinkedHashMap<>();
    public final Object lock = new Object();

    public CameraRepository() {
    }

    /**
     * Gets the cameras held by this repository.
     * @return A new set of {@link CameraInternal} instances.
     */
    public LinkedHashSet<CameraInternal> getCameras() {
        synchronized (lock) {
            // The copy is taken under the lock so callers can iterate without holding it; it keeps
            // the order in which cameras were added.
            return new LinkedHashSet<>(cameras.values());
        }
    }

    /**
     * Adds every camera offered by the {@link CameraSource} to this repository, under the lock.
     */
    public void addCameras(CameraSource cameraSource) throws InitializationException {
        synchronized (lock) {
            try {
                // A CameraException partway through leaves the cameras added so far in place and
                // surfaces as InitializationException.
                for (String id : cameraSource.getCameraIds()) {
                    Logger2.debug(CameraRepository.class.getSimpleName(), "Added camera: " + id);
                    // Adding an id again replaces its camera but keeps its original position in
                    // the map.
                    cameras.put(id, cameraSource.getCamera(id));
                }
            } catch (CameraException e) {
                throw new InitializationException(e);
            }
        }
    }
}
