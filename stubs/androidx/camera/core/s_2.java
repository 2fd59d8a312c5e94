// Stand-in for a CameraX Camera2 interop callback holder (a_2).
package androidx.camera.core;

public final class s_2 {

    public static final class a_2 {
    }
}
