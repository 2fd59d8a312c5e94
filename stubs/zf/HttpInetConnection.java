// Stand-in for Apache HttpClient 4 HttpInetConnection.
package zf;

public interface HttpInetConnection {
}
