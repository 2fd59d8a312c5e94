// Stand-in for Apache HttpClient 4 HttpHost.
package zf;

public final class HttpHost {

    /** The host name. */
    public final String o;

    public HttpHost(String hostName) {
        this.o = hostName;
    }
}
