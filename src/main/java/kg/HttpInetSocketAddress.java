package kg;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@Deprecated
public class HttpInetSocketAddress extends InetSocketAddress
{
    public final zf.HttpHost o;

    public HttpInetSocketAddress(zf.HttpHost route, InetAddress addr, int port) {
        super(addr, port);
        this.o = route;
    }
    @Override
    public String toString() {
        // Prints o.o and the port, e.g. "name:8080", not the resolved InetAddress.
        return o.o + ":" + getPort();
    }
}
