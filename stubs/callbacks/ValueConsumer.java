// Stand-in for an AndroidX Consumer.
package callbacks;

public interface ValueConsumer {

    void accept(Object value);
}
