// Stand-in for com.google.android.gms.tasks.Task (Play services tasks), under a made-up name.
package tasks;

public abstract class Task<T> extends com.google.android.gms.tasks.Task<T> {
}
