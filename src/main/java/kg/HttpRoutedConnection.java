package kg;

/**
 * Adds route access to zf.HttpInetConnection. ManagedClientConnection redeclares p() with the same type.
 */
@Deprecated
public interface HttpRoutedConnection extends zf.HttpInetConnection {

    /**
     * Returns the route of this connection.
     */
    mg.HttpRoute p();
}
