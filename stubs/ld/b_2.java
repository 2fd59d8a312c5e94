// Stand-in for an error consumer interface of a library (obfuscated name).
package ld;

public interface b_2 {
    void d(Object error);
}
