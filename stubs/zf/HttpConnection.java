// Stand-in for Apache HttpClient 4 HttpConnection.
package zf;

public interface HttpConnection {
}
