/*
 * Distinct HttpCodeException type named ConflictException; forwards code and ApiError unchanged.
 */
package http.errors;

import com.yandex.disk.rest.json.ApiError;

public class ConflictException extends HttpCodeException {
    public ConflictException(int code, ApiError response) {
        super(code, response);
    }
}
