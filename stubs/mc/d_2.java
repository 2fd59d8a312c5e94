// Stand-in for the Yandex Disk REST SDK's WrongMethodException (obfuscated).
package mc;

public class d_2 extends b_2 {
    public d_2() {
    }

    public d_2(String message) {
        super(message);
    }
}
