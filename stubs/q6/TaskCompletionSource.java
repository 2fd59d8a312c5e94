// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks).
package q6;

public class TaskCompletionSource<T> {
    public final TaskImpl<T> a = new TaskImpl<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
