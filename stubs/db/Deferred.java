// Stand-in for Firebase components Deferred: hands its provider to a handler once it is ready.
package db;

public interface Deferred {

    interface Handler {

        void onResultReady(Provider provider);
    }
}
