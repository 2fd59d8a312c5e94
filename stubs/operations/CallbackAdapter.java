// Stand-in for a library operation callback that receives the result.
package operations;

public interface CallbackAdapter extends Operation.Callback {

    void onComplete(Object result);
}
