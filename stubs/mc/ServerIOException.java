// Stand-in for the Yandex Disk REST SDK's ServerIOException (obfuscated).
package mc;

public class ServerIOException extends ServerException {
    public ServerIOException() {
    }

    public ServerIOException(String message) {
        super(message);
    }
}
