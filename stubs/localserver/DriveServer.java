// Local replacement of Google Drive (Drive-v3-style REST): stores folders and files, evaluates the folder query,
// records permissions. Every request needs a bearer token.
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DriveServer extends LocalServer {
    public static class DriveFile {
        public String id;
        public String name;
        public String mimeType;
        public List<String> parents;
        public boolean trashed;
        public transient byte[] bytes;
        public transient List<Map<String, String>> permissions = new ArrayList<>();
    }

    final Map<String, DriveFile> files = new LinkedHashMap<>();
    int nextId;

    public synchronized List<DriveFile> files() {
        return new ArrayList<>(files.values());
    }

    @Override
    protected void handle(HttpExchange exchange, String path, byte[] body) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
            json(exchange, 401, error("unauthorized", "bearer token required"));
            return;
        }
        boolean post = exchange.getRequestMethod().equals("POST");
        String[] segments = path.split("/");
        if (path.equals("/drive/v3/files") && !post) {
            List<Map<String, String>> found = new ArrayList<>();
            String q = query(exchange).get("q");
            List<String[]> clauses = q == null ? new ArrayList<>() : parse(q);
            for (DriveFile file : files.values()) {
                if (matches(file, clauses)) found.add(Map.of("id", file.id));
            }
            json(exchange, 200, Map.of("files", found));
        } else if (path.equals("/drive/v3/files") && post) {
            json(exchange, 200, idOf(store(GSON.fromJson(new String(body, StandardCharsets.UTF_8), DriveFile.class))));
        } else if (path.equals("/upload/drive/v3/files") && post) {
            List<Part> parts = multipart(exchange, body);
            if (parts.size() != 2) {
                json(exchange, 400, error("badRequest", "metadata and media expected"));
                return;
            }
            DriveFile file = GSON.fromJson(new String(parts.get(0).data, StandardCharsets.UTF_8), DriveFile.class);
            file.bytes = parts.get(1).data;
            if (file.mimeType == null) file.mimeType = parts.get(1).headers.get("content-type");
            json(exchange, 200, idOf(store(file)));
        } else if (segments.length == 6 && path.startsWith("/drive/v3/files/") && segments[5].equals("permissions") && post) {
            DriveFile file = files.get(segments[4]);
            if (file == null) {
                json(exchange, 404, error("notFound", "File not found: " + segments[4]));
                return;
            }
            Map<String, String> permission = new HashMap<>(GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class));
            permission.put("id", "p" + ++nextId);
            file.permissions.add(permission);
            json(exchange, 200, Map.of("id", permission.get("id")));
        } else {
            json(exchange, 404, error("notFound", path));
        }
    }

    DriveFile store(DriveFile file) {
        file.id = "f" + ++nextId;
        file.trashed = false;
        if (file.permissions == null) file.permissions = new ArrayList<>();
        files.put(file.id, file);
        return file;
    }

    static Map<String, String> idOf(DriveFile file) {
        return Map.of("id", file.id);
    }

    static boolean matches(DriveFile file, List<String[]> clauses) {
        for (String[] clause : clauses) {
            String value;
            switch (clause[0]) {
                case "name": value = file.name; break;
                case "mimeType": value = file.mimeType; break;
                case "trashed": value = String.valueOf(file.trashed); break;
                default: throw new IllegalArgumentException("Unsupported field " + clause[0]);
            }
            if (!clause[1].equals(value)) return false;
        }
        return true;
    }

    /** Parses "field = value and ..." where a value is a bare word or a quoted string with \ escapes. */
    static List<String[]> parse(String q) {
        List<String[]> clauses = new ArrayList<>();
        int i = 0;
        int n = q.length();
        while (true) {
            i = skipSpaces(q, i);
            int start = i;
            while (i < n && Character.isLetter(q.charAt(i))) i++;
            String field = q.substring(start, i);
            i = skipSpaces(q, i);
            if (i >= n || q.charAt(i) != '=') throw new IllegalArgumentException("Invalid query: " + q);
            i = skipSpaces(q, i + 1);
            StringBuilder value = new StringBuilder();
            if (i < n && q.charAt(i) == '\'') {
                for (i++; ; i++) {
                    char c = q.charAt(i);
                    if (c == '\\') c = q.charAt(++i);
                    else if (c == '\'') break;
                    value.append(c);
                }
                i++;
            } else {
                while (i < n && q.charAt(i) != ' ') value.append(q.charAt(i++));
            }
            clauses.add(new String[]{field, value.toString()});
            i = skipSpaces(q, i);
            if (i >= n) return clauses;
            if (!q.startsWith("and ", i)) throw new IllegalArgumentException("Invalid query: " + q);
            i += 4;
        }
    }

    static int skipSpaces(String q, int i) {
        while (i < q.length() && q.charAt(i) == ' ') i++;
        return i;
    }
}
