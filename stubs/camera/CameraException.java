// Stand-in for CameraX CameraUnavailableException.
package camera;

public class CameraException extends Exception {

    public CameraException(String message) {
        super(message);
    }
}
