// Stand-in for a Firebase messaging RPC counter.
package rpc;

public final class RpcState {
    public static int counter;
}
