// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, obfuscated package): the result accessors.
package q6;

public abstract class TaskResult<T> implements app.tasks.Task {

    public abstract boolean q();

    public abstract Exception l();

    public abstract T m();

    @Override
    public boolean isSuccessful() {
        return q();
    }

    public Exception getException() {
        return l();
    }

    @Override
    public T getResult() {
        return m();
    }
}
