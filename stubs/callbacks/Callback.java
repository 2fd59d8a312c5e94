// Stand-in for a library callback marker type.
package callbacks;

public interface Callback {
}
