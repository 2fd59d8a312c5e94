// Stand-in for Retrofit's Call as seen by the network callbacks (made-up name); hh.Call implements it.
package network;

public interface Call<T> {
}
