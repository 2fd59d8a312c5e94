package kg;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface b_2 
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
    d_2 c(
            mg.a_2 route, Object state);

    /**
     * Takes a connection back. idleTime is read in unit.
     */
    void b(final l_2 conn, long idleTime, TimeUnit unit);

    /**
     * Takes no arguments.
     */
    void shutdown();

    net.jalvaria.SchemeRegistry a();

}
