// Stand-in for AndroidX lifecycle MutableLiveData.
package androidx.lifecycle;

public class MutableLiveData<T> {
}
