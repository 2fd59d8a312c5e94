// Stand-in for AndroidX lifecycle MutableLiveData.
package androidx.lifecycle;

public class n_2<T> {
}
