// Stand-in for the Yandex Disk REST SDK's ServerException (obfuscated).
package mc;

public class b_2 extends Exception {
    public b_2() {
    }

    public b_2(String message) {
        super(message);
    }
}
