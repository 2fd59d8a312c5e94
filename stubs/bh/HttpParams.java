// Stand-in for Apache HttpClient 4 HttpParams under an obfuscated package; the same thing as params.ConnectionParams.
package bh;

public interface HttpParams extends params.ConnectionParams {
}
