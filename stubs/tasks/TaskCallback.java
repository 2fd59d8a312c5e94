// Stand-in for Play services Continuation.
package tasks;

public interface TaskCallback {

    Object onResult(Task task);
}
