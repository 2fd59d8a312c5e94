package kg;

import java.util.concurrent.TimeUnit;

/**
 * A handle for a {@link l_2 connection} obtained from a {@link b_2}.
 */
@Deprecated
public interface d_2
{
    /**
     * Obtains the connection.
     *
     * @param timeout the timeout
     * @param tunit   the unit for the <code>timeout</code>
     *
     * @return the connection
     */
    l_2 b(long timeout, TimeUnit tunit);

    /**
     * Counterpart to b(). It takes no timeout and returns nothing.
     */
    void a();
}
