// Stand-in for CameraX Config.Option.create(id, valueClass): an option key named by its id.
package app.core;

public final class ConfigOption<T> extends Config.Option<T> {
    public final String id;
    public final Class<T> valueClass;

    public ConfigOption(String id, Class<T> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    /** Options made here carry no default. */
    @Override
    public Object getDefaultValue() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Class<T> getValueClass() {
        return valueClass;
    }
}
