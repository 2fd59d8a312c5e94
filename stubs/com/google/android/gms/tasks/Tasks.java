// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks).
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import q6.TaskImpl;

public final class Tasks {

    public static <T> TaskImpl<T> call(Executor executor, Callable<T> callable) {
        return q6.Tasks.call(executor, callable);
    }
}
