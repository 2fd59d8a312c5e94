// Stand-in for Retrofit's Call (obfuscated): enqueue with one of three callback shapes; callbacks run on the main looper.
package hh;

public interface b_2<T> extends app.net.Call<T>, network.Call<T> {
    void e0(d_2<T> callback);

    default void e0(app.net.ResponseCallback<T> callback) {
        e0(new d_2<T>() {
            @Override
            public void a(b_2<T> call, b0_2<T> response) {
                callback.onResponse(call, new app.net.Response<>(response.a.q, response.b));
            }

            @Override
            public void b(b_2<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    default void e0(network.ResponseCallback<T> callback) {
        e0(new d_2<T>() {
            @Override
            public void a(b_2<T> call, b0_2<T> response) {
                callback.onResponse(call, new network.Response<>(response.a.q, response.b));
            }

            @Override
            public void b(b_2<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }
}
