// Stand-in for Apache HttpClient 4 Args.notNull under its obfuscated name; delegates to validation.ArgumentChecks.
package e;

import validation.ArgumentChecks;

public final class d_2 {

    public static <T> T g(T argument, String name) {
        return ArgumentChecks.notNull(argument, name);
    }
}
