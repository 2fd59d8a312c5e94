// Stand-in for a library operation and its callback.
package operations;

public interface Operation {

    interface Callback {
    }
}
