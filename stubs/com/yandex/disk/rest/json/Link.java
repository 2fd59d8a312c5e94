// Stand-in for the Yandex Disk REST SDK's Link JSON bean.
package com.yandex.disk.rest.json;

public class Link {
    public String href;
    public String method;
    public boolean templated;

    @Override
    public String toString() {
        return "Link{href='" + href + "', method='" + method + "', templated=" + templated + "}";
    }
}
