// Stand-in for Apache HttpClient 4 HttpContext.
package ch;

public interface HttpContext {
}
