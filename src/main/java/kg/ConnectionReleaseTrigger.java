package kg;

import java.io.IOException;

/**
 * BasicManagedEntity calls d(), which may throw IOException, or i(), then drops its connection.
 */
public interface ConnectionReleaseTrigger {

    void d() throws IOException;

    void i();
}
