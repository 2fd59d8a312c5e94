/*
 * Distinct HttpCodeException type named TimeoutException; forwards code and ApiError unchanged.
 */
package http.errors;

import com.yandex.disk.rest.json.ApiError;

public class TimeoutException extends HttpCodeException {
    public TimeoutException(int code, ApiError response) {
        super(code, response);
    }
}
