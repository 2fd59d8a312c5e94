// Stand-in for an error consumer interface of a library (obfuscated package).
package ld;

public interface ErrorConsumer {
    void d(Object error);
}
