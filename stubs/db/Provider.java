// Stand-in for Firebase components Provider.
package db;

public interface Provider {

    Object get();
}
