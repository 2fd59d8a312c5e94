package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.core.PendingTask;

public class TaskRegistry {
    // An ArrayList: TaskDispatchRunnable casts it.
    public static final List<PendingTask> tasks = new ArrayList<>();
}
