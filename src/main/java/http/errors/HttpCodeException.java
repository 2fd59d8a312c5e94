/*
 * Base type for the status exceptions here: keeps the numeric status code and the parsed ApiError
 * body, and toString prints both.
 */
package http.errors;

import com.yandex.disk.rest.json.ApiError;

import exceptions.YandexUploadException;

public class HttpCodeException extends YandexUploadException {
    public final int code;
    public final ApiError response;

    public HttpCodeException(int code, ApiError response) {
        this.code = code;
        this.response = response;
    }

    /**
     * Used when there is no error body; response is then null and toString prints it as "null".
     */
    public HttpCodeException(int code) {
        this.code = code;
        this.response = null;
    }

    @Override
    public String toString() {
        return "HttpCodeException{" +
                "code=" + code +
                ", response=" + response +
                '}';
    }
}
