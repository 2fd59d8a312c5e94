// Stand-in for the result view of a Play services Task (com.google.android.gms.tasks.Task), under a made-up name.
package app.tasks;

public interface Task {
    boolean isSuccessful();

    Object getResult();
}
