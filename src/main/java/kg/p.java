/*
 * IOException subtype that holds just a message string.
 */
package kg;

import java.io.IOException;

public class p extends IOException
{
    public p(String message)
    {
        super(message);
    }
}
