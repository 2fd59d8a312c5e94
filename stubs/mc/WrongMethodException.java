// Stand-in for the Yandex Disk REST SDK's WrongMethodException (obfuscated).
package mc;

public class WrongMethodException extends ServerException {
    public WrongMethodException() {
    }

    public WrongMethodException(String message) {
        super(message);
    }
}
