// Stand-in for com.google.android.gms.tasks.Task (Play services tasks): listeners run on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<T> extends q6.TaskResult<T> {

    public abstract Task<T> addOnSuccessListener(q6.OnSuccessListener listener);

    public abstract Task<T> addOnFailureListener(q6.OnFailureListener listener);
}
