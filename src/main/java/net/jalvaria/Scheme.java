package net.jalvaria;

import hashing.HashCodes;
import validation.ArgumentChecks;

import java.util.Locale;

/**
 * Encapsulates specifics of a protocol scheme.
 * Schemes are identified by lowercase names and registered in a
 * {@link SchemeRegistry}.
 */
@Deprecated
public final class Scheme {

    /** The name of this scheme, in lowercase. */
    public final String name;

    /** The socket factory for this scheme. */
    public final SocketFactory socketFactory;

    /** The default port for this scheme. */
    public final int port;

    /** Indicates whether this scheme allows for layered connections. */
    public final boolean layered;

    /**
     * A string representation, lazily initialized in {@link #toString toString}.
     */
    public String stringRep;

    /**
     * Creates a new scheme.
     * Whether the created scheme allows for layered connections
     * depends on the class of <code>factory</code>.
     *
     * @param name       the scheme name, converted to lowercase
     * @param port       the default port for this scheme
     * @param factory    the factory for creating sockets for this scheme
     */
    public Scheme(final String name,
                  final int port, final SocketFactory factory) {

        // Valid ports are 1 to 65535 inclusive. Zero, negative values and anything above 0xffff
        // are rejected.
        ArgumentChecks.check((port > 0) && (port <= 0xffff),
                "Port is invalid");
        // Locale.ENGLISH keeps lowercasing independent of the device locale, so a name such as
        // "HTTPS" always becomes "https". SchemeRegistry lookups are exact and depend on this.
        this.name = name.toLowerCase(Locale.ENGLISH);
        this.port = port;

        if (factory instanceof LayeredSocketFactory) {
            this.layered = true;
            this.socketFactory = factory; // Layered SF
        } else if (factory instanceof LegacySocketFactory) {
            this.layered = true;
            // Wrap the legacy factory into a layered factory.
            this.socketFactory = new LegacyLayeredSocketFactory((LegacySocketFactory) factory);
        } else {
            this.layered = false;
            this.socketFactory = factory;
        }
    }

    /**
     * Obtains a description of this scheme, for debugging purposes.
     *
     * @return  a human-readable string description of this scheme
     */
    @Override
    public final String toString() {
        // Built lazily and never invalidated, which is valid because name and port are final. Two
        // threads may each build it, but both produce the same string. Example: "https" on port
        // 443 gives "https:443".
        if (stringRep == null) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(this.name);
            buffer.append(':');
            buffer.append(Integer.toString(this.port));

            stringRep = buffer.toString();
        }

        return this.stringRep;
    }

    /**
     * Compares this scheme with an {@link Object}.
     * The result is <code>true</code> if and only if the argument is
     * a <code>Scheme</code> object that has the same name, port number
     * and layering as this scheme.
     *
     * @param obj       the object to compare with
     *
     * @return  <code>true</code> if the objects are equal,
     *          <code>false</code> otherwise
     */
    @Override
    public final boolean equals(final Object obj) {
        boolean equal = (this == obj);

        // The socket factory is not compared. Two schemes with different factories but the same
        // name, port and layering are equal.
        if (!equal && (obj instanceof Scheme)) {
            final Scheme s = (Scheme) obj;
            equal = this.name.equals(s.name)
                    && s.port == this.port
                    && s.layered == this.layered;
        }

        return equal;
    }

    /**
     * Obtains a hash code for this scheme.
     *
     * @return  the hash code
     */
    @Override
    public int hashCode() {
        // 629 == 17 * 37
        int hash = 629 + this.port;
        // Uses the same three fields as equals, so equal schemes hash alike. Example: port 80
        // starts the hash at 709.
        hash = HashCodes.combine(hash, this.name);
        hash = hash * 37 + (this.layered ? 1 : 0);

        return hash;
    }
}
