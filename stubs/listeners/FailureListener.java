// Stand-in for Play services OnFailureListener as the CameraX fragment implements it.
package listeners;

public interface FailureListener {

    void onFailure(Exception exception);
}
