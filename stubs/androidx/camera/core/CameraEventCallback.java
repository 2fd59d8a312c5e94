// Stand-in for the CameraX Camera2 interop camera-event callback (obfuscated name).
package androidx.camera.core;

public final class CameraEventCallback {
}
