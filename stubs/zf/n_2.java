// Stand-in for Apache HttpClient 4 HttpInetConnection.
package zf;

public interface n_2 {
}
