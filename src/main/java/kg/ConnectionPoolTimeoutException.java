package kg;

import java.io.InterruptedIOException;

/**
 * Extends InterruptedIOException, so handlers for that type or IOException also catch it.
 */
public class ConnectionPoolTimeoutException extends InterruptedIOException
{
    public ConnectionPoolTimeoutException(String message)
    {
        super(message);
    }
}
