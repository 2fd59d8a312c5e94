// Stand-in for the Yandex Disk REST SDK's ApiError JSON bean.
package com.yandex.disk.rest.json;

public class ApiError {
    public String error;
    public String description;

    @Override
    public String toString() {
        return "ApiError{error='" + error + "', description='" + description + "'}";
    }
}
