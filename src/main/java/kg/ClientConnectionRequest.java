package kg;

import java.util.concurrent.TimeUnit;

/**
 * A handle for a {@link ManagedClientConnection connection} obtained from a {@link ClientConnectionManager}.
 */
@Deprecated
public interface ClientConnectionRequest
{
    /**
     * Obtains the connection.
     *
     * @param timeout the timeout
     * @param tunit   the unit for the <code>timeout</code>
     *
     * @return the connection
     */
    ManagedClientConnection b(long timeout, TimeUnit tunit);

    /**
     * Counterpart to b(). It takes no timeout and returns nothing.
     */
    void a();
}
