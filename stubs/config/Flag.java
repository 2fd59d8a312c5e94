// Stand-in for a Play services flag: its name and default value.
package config;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
