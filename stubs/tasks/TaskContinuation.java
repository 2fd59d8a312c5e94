// Stand-in for Play services SuccessContinuation.
package tasks;

public interface TaskContinuation {

    Task extractMessage(Object result);
}
