package kg;

import java.io.IOException;

/**
 * a_2 calls d(), which may throw IOException, or i(), then drops its connection.
 */
public interface g_2 {

    void d() throws IOException;

    void i();
}
