// Stand-in for androidx.work.impl.WorkManagerImpl: keeps enqueued work, runs one-time work at once on a
// background thread (re-running it a bounded number of times on Retry), and runs periodic work on the same
// threads once when enqueued and then every interval until it is cancelled or replaced.
package n2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkRequest;

import m2.PeriodicWorkRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class WorkManagerImpl extends WorkManager {
    public static final int MAX_ATTEMPTS = 3;
    public static final int POLICY_KEEP = 2;

    private static final Executor BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "work-manager");
        thread.setDaemon(true);
        return thread;
    });
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "work-manager-timer");
        thread.setDaemon(true);
        return thread;
    });
    private static WorkManagerImpl instance;

    public final Context context;
    private final List<WorkRequest> work = new ArrayList<>();
    private final Map<String, List<WorkRequest>> uniqueWork = new HashMap<>();
    private final Map<WorkRequest, ScheduledFuture<?>> schedules = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    WorkManagerImpl(Context context) {
        this.context = context;
        e = new y2.TaskExecutor(BACKGROUND);
    }

    /** One instance per application. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        enqueue(request, null);
    }

    public void enqueue(WorkRequest request, Consumer<ListenableWorker.Result> onDone) {
        synchronized (work) {
            work.add(request);
        }
        if (request instanceof OneTimeWorkRequest) {
            e.a.execute(() -> {
                ListenableWorker.Result result = run(request);
                if (onDone != null) {
                    mainHandler.post(() -> onDone.accept(result));
                }
            });
        } else if (request instanceof PeriodicWorkRequest) {
            Runnable runIfEnqueued = () -> {
                if (getWork().contains(request)) {
                    run(request);
                }
            };
            synchronized (work) {
                schedules.put(request, TIMER.scheduleAtFixedRate(() -> e.a.execute(runIfEnqueued), 0,
                        ((PeriodicWorkRequest) request).intervalMillis, TimeUnit.MILLISECONDS));
            }
        }
    }

    /** Takes the requests off the list and stops their schedules; called holding the work lock. */
    private void cancel(Collection<WorkRequest> requests) {
        for (WorkRequest request : requests) {
            ScheduledFuture<?> schedule = schedules.remove(request);
            if (schedule != null) {
                schedule.cancel(false);
            }
        }
        work.removeAll(requests);
    }

    void enqueueUnique(String name, int policy, List<?> requests) {
        synchronized (work) {
            List<WorkRequest> existing = uniqueWork.get(name);
            if (existing != null && work.containsAll(existing)) {
                if (policy == POLICY_KEEP) {
                    return;
                }
                cancel(existing);
            }
            List<WorkRequest> added = new ArrayList<>();
            for (Object request : requests) {
                added.add((WorkRequest) request);
            }
            uniqueWork.put(name, added);
        }
        for (Object request : requests) {
            enqueue((WorkRequest) request);
        }
    }

    public List<WorkRequest> getWork() {
        synchronized (work) {
            return new ArrayList<>(work);
        }
    }

    @Override
    public void cancelAll() {
        synchronized (work) {
            cancel(new ArrayList<>(work));
            uniqueWork.clear();
        }
    }

    /** Runs the worker's doWork on the calling thread; an exception counts as Failure. */
    public ListenableWorker.Result run(WorkRequest request) {
        ListenableWorker.Result result = null;
        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            try {
                Worker worker = (Worker) request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(request.inputData));
                result = worker.doWork();
            } catch (Exception e) {
                Log.e("WorkManager", "Work " + request.workerClass.getName() + " failed", e);
                result = new ListenableWorker.Result.Failure();
            }
            if (!(result instanceof ListenableWorker.Result.Retry) || !getWork().contains(request)) {
                break;
            }
        }
        request.result = result;
        return result;
    }
}
