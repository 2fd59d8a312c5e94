// Stand-in for Apache HttpClient 4 Args.notNull under an obfuscated package; delegates to validation.ArgumentChecks.
package e;

import validation.ArgumentChecks;

public final class Args {

    public static <T> T g(T argument, String name) {
        return ArgumentChecks.notNull(argument, name);
    }
}
