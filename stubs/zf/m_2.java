// Stand-in for Apache HttpClient 4 HttpHost.
package zf;

public final class m_2 {

    /** The host name. */
    public final String o;

    public m_2(String hostName) {
        this.o = hostName;
    }
}
