package net.jalvaria;

import validation.ArgumentChecks;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of schemes, keyed by scheme name.
 */
@Deprecated
public final class SchemeRegistry {

    /** The available schemes in this registry. */
    public final ConcurrentHashMap<String,Scheme> registeredSchemes;

    /**
     * Backed by ConcurrentHashMap, so registration and lookup may run on different threads without
     * external locking.
     */
    public SchemeRegistry() {
        super();
        this.registeredSchemes = new ConcurrentHashMap<String,Scheme>();
    }

    /**
     * Obtains the scheme for the given scheme name.
     *
     * @param name      the name of the scheme, in lowercase
     *
     * @return  the scheme, never <code>null</code>
     *
     * @throws IllegalStateException
     *  if the scheme with the given name is not registered
     */
    public final Scheme getScheme(final String name) {
        // Keys are the lowercased Scheme.name and lookup does no case folding. Callers must pass
        // lowercase, or an unregistered-scheme error follows.
        ArgumentChecks.notNull(name, "Scheme name");
        Scheme found = this.registeredSchemes.get(name);
        if (found == null) {
            // A missing scheme is reported with an exception instead of returning null.
            throw new IllegalStateException(
                    "Scheme '"+ name +"' not registered.");
        }
        return found;
    }

    /**
     * Registers a scheme under its {@link Scheme#name name}.
     *
     * @param sch       the scheme to register
     *
     * @return  the scheme previously registered with that name, or
     *          <code>null</code> if none was registered
     */
    public final Scheme register(final Scheme sch) {
        // A scheme with the same name silently replaces the earlier one, which is returned.
        // Passing a null scheme throws NullPointerException at sch.name.
        return this.registeredSchemes.put(sch.name, sch);
    }
}
