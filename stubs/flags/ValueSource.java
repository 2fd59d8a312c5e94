// Stand-in for a Firebase flag value source.
package flags;

public interface ValueSource {

    Object getValue();
}
