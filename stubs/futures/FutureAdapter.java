// Stand-in for AndroidX concurrent CallbackToFutureAdapter: the completer handed to a resolver.
package futures;

public final class FutureAdapter {

    public static final class Completer {
    }

    public interface Resolver {

        Object onTerminationSet(Completer completer) throws Exception;
    }
}
