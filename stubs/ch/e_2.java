// Stand-in for Apache HttpClient 4 HttpRequest.
package ch;

public interface e_2 {
}
