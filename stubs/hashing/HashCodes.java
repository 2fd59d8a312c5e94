// Stand-in for Apache HttpClient 4 LangUtils.hashCode(int, Object).
package hashing;

public final class HashCodes {

    public static int combine(int seed, Object obj) {
        return seed * 37 + (obj != null ? obj.hashCode() : 0);
    }
}
