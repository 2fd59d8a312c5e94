// Local replacement servers for tests (stand-ins for servers that can't be reached here): common base on the JDK
// HttpServer, bound to 127.0.0.1 on a free port.
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LocalServer {
    static final Gson GSON = new Gson();
    HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                synchronized (this) {
                    handle(exchange, exchange.getRequestURI().getPath(), exchange.getRequestBody().readAllBytes());
                }
            } catch (RuntimeException e) {
                send(exchange, 400, "text/plain", String.valueOf(e));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    protected abstract void handle(HttpExchange exchange, String path, byte[] body) throws IOException;

    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static Map<String, String> query(HttpExchange exchange) {
        return params(exchange.getRequestURI().getRawQuery());
    }

    static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void json(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", GSON.toJson(body));
    }

    static Map<String, String> error(String error, String description) {
        Map<String, String> body = new HashMap<>();
        body.put("error", error);
        body.put("description", description);
        return body;
    }

    /** One part of a multipart body; header names are lower case. */
    static final class Part {
        final Map<String, String> headers = new HashMap<>();
        byte[] data;

        String dispositionParam(String name) {
            Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(headers.getOrDefault("content-disposition", ""));
            return m.find() ? m.group(1) : null;
        }
    }

    static List<Part> multipart(HttpExchange exchange, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?")
                .matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) return parts;
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            int next = indexOf(data, delimiter, start);
            if (next < 0 || (data[start] == '-' && data[start + 1] == '-')) break;
            int headerEnd = indexOf(data, blank, start);
            Part part = new Part();
            for (String line : new String(data, start + 2, Math.max(0, headerEnd - start - 2), StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) part.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            part.data = Arrays.copyOfRange(data, headerEnd + blank.length, next);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
