package kg;

/**
 * Factory for ClientConnectionManager pools. Each call gets its own parameters and route database.
 */
@Deprecated
public interface ClientConnectionManagerFactory
{
    /**
     * Creates a connection pool.
     *
     * @param config the parameters
     * @param routeDatabase the route database
     *
     * @return connection pool
     */
    ClientConnectionManager a(bh.HttpParams config, net.jalvaria.SchemeRegistry routeDatabase);

}
