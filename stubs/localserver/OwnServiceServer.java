// Local replacement of the user's own photo web service: takes a multipart/form-data POST with an "image" part and
// stores the file under its decoded filename.
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class OwnServiceServer extends LocalServer {
    final Map<String, byte[]> files = new LinkedHashMap<>();

    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
    }

    @Override
    protected void handle(HttpExchange exchange, String path, byte[] body) throws IOException {
        for (Part part : multipart(exchange, body)) {
            String filename = part.dispositionParam("filename");
            if ("image".equals(part.dispositionParam("name")) && filename != null) {
                String name = URLDecoder.decode(filename, StandardCharsets.UTF_8);
                files.put(name, part.data);
                send(exchange, 200, "text/plain", "stored " + name);
                return;
            }
        }
        send(exchange, 400, "text/plain", "image part missing");
    }
}
