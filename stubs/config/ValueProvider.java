// Stand-in for a Play services flag value provider.
package config;

public interface ValueProvider {

    Object get();
}
