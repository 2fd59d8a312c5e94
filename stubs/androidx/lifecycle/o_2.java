// Stand-in for AndroidX lifecycle Observer.
package androidx.lifecycle;

public interface o_2 {

    void a(Object value);
}
