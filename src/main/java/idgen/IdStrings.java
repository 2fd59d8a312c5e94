package idgen;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Turns any text into a string in UUID form; the same text always gives the same UUID.
 */
public class IdStrings {

    public static String toUuidString(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
