// Stand-in for a CameraX use case and its default config.
package androidx.camera.core;

public final class h_2 {
    public static final g_2 G = new g_2();

    public static final class g_2 {
    }
}
