// Stand-in for Apache HttpClient 4 HttpParams (the parameters handed to socket factories).
package params;

public interface ConnectionParams {
}
