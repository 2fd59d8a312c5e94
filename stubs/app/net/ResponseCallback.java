// Stand-in for Retrofit's Callback under a made-up name (app.net); hh.Call.e0 bridges it.
package app.net;

public interface ResponseCallback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
