// Stand-in for a library callback that receives a result (a success listener).
package tasks;

public interface ResultListener {

    void then(Object result);
}
