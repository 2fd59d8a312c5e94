// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks).
package q6;

public class TaskCompletionSource<T> {
    public final z_2<T> a = new z_2<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
