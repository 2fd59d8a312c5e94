package kg;

/**
 * Factory for b_2 pools. Each call gets its own parameters and route database.
 */
@Deprecated
public interface c_2
{
    /**
     * Creates a connection pool.
     *
     * @param config the parameters
     * @param routeDatabase the route database
     *
     * @return connection pool
     */
    b_2 a(bh.d_2 config, net.jalvaria.SchemeRegistry routeDatabase);

}
