// Stand-in for com.google.android.gms.tasks.OnCompleteListener, under a made-up name.
package app.tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
