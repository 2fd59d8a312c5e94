package kg;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface ClientConnectionManager 
{
    /**
     * Requests a connection.
     *
     * @param route the route for which to get a connection
     * @param state an opaque object that additionally describes the
     *              desired route state
     *
     * @return a handle for obtaining the connection
     */
    ClientConnectionRequest c(
            mg.HttpRoute route, Object state);

    /**
     * Takes a connection back. idleTime is read in unit.
     */
    void b(final ManagedClientConnection conn, long idleTime, TimeUnit unit);

    /**
     * Takes no arguments.
     */
    void shutdown();

    net.jalvaria.SchemeRegistry a();

}
