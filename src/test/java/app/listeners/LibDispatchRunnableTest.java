package app.listeners;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import app.core.PendingTask;
import app.registry.TaskRegistry;

public class LibDispatchRunnableTest {

    @Test
    public void dispatchedTaskLeavesTheRegistry() {
        PendingTask done = new PendingTask();
        PendingTask waiting = new PendingTask();
        TaskRegistry.tasks.addAll(List.of(done, waiting));
        new TaskDispatchRunnable(done, 2).run();
        assertEquals(List.of(waiting), TaskRegistry.tasks);
        TaskRegistry.tasks.clear();
    }
}
