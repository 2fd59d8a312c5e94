// Stand-in for the Yandex Disk REST SDK's ServerIOException (obfuscated).
package mc;

public class c_2 extends b_2 {
    public c_2() {
    }

    public c_2(String message) {
        super(message);
    }
}
