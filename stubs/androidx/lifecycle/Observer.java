// Stand-in for AndroidX lifecycle Observer.
package androidx.lifecycle;

public interface Observer {

    void a(Object value);
}
