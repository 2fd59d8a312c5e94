// Stand-in for androidx.work.impl.WorkContinuationImpl: enqueues unique work (policy 2 = KEEP).
package n2;

import java.util.List;

public class WorkContinuationImpl {
    public final WorkManagerImpl manager;
    public final String name;
    public final int policy;
    public final List<?> work;

    public WorkContinuationImpl(WorkManagerImpl manager, String name, int policy, List<?> work, List<?> parents) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    public void enqueue() {
        manager.enqueueUnique(name, policy, work);
    }
}
