// Stand-in for Retrofit's Callback (obfuscated): a = onResponse, b = onFailure.
package hh;

public interface Callback<T> {
    void a(Call<T> call, Response<T> response);

    void b(Call<T> call, Throwable t);
}
