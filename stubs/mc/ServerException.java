// Stand-in for the Yandex Disk REST SDK's ServerException (obfuscated package).
package mc;

public class ServerException extends Exception {
    public ServerException() {
    }

    public ServerException(String message) {
        super(message);
    }
}
