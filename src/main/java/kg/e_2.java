package kg;

import java.io.InterruptedIOException;

/**
 * Extends InterruptedIOException, so handlers for that type or IOException also catch it.
 */
public class e_2 extends InterruptedIOException
{
    public e_2(String message)
    {
        super(message);
    }
}
