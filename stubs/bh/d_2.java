// Stand-in for Apache HttpClient 4 HttpParams under its obfuscated name; the same thing as params.ConnectionParams.
package bh;

public interface d_2 extends params.ConnectionParams {
}
