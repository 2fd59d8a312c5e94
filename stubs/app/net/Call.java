// Stand-in for Retrofit's Call as seen by the app.net callbacks (made-up name); hh.Call implements it.
package app.net;

public interface Call<T> {
}
