// Stand-in for Retrofit's Call (obfuscated package): enqueue with one of three callback shapes; callbacks run on the main looper.
package hh;

public interface Call<T> extends app.net.Call<T>, network.Call<T> {
    void e0(Callback<T> callback);

    default void e0(app.net.ResponseCallback<T> callback) {
        e0(new Callback<T>() {
            @Override
            public void a(Call<T> call, Response<T> response) {
                callback.onResponse(call, new app.net.Response<>(response.a.q, response.b));
            }

            @Override
            public void b(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    default void e0(network.ResponseCallback<T> callback) {
        e0(new Callback<T>() {
            @Override
            public void a(Call<T> call, Response<T> response) {
                callback.onResponse(call, new network.Response<>(response.a.q, response.b));
            }

            @Override
            public void b(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }
}
