// Stand-in for androidx.work.WorkerParameters (AndroidX WorkManager).
package androidx.work;

public final class WorkerParameters {
    public final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }
}
