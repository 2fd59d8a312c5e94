// Stand-in for the Yandex Disk REST SDK's Retrofit API interface (renamed): getUploadLink makes sure the folder exists.
package rest;

public interface YandexApi {
    hh.Call<Object> getUploadLink(String token, String flag, String folder);
}
