// Stand-in for Apache HttpClient 4 HttpRoute.
package mg;

public final class HttpRoute {
}
