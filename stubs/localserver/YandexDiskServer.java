// Local replacement of Yandex Disk (REST): per-token folders and files, upload links, and the PUT uploads to them.
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class YandexDiskServer extends LocalServer {
    static class Disk {
        final String login;
        final Set<String> folders = new HashSet<>(Set.of(""));
        final Map<String, byte[]> files = new HashMap<>();

        Disk(String login) {
            this.login = login;
        }
    }

    final Map<String, Disk> disks = new HashMap<>();
    final Map<String, Object[]> uploads = new HashMap<>();
    int nextUpload;

    public synchronized void addToken(String token, String login) {
        disks.put(token, new Disk(login));
    }

    public synchronized byte[] file(String token, String path) {
        return disks.get(token).files.get(normalize(path));
    }

    public synchronized boolean hasFolder(String token, String path) {
        return disks.get(token).folders.contains(normalize(path));
    }

    @Override
    protected void handle(HttpExchange exchange, String path, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        if (path.startsWith("/upload/")) {
            Object[] upload = method.equals("PUT") ? uploads.remove(path.substring(8)) : null;
            if (upload == null) {
                json(exchange, 404, error("NotFound", "No upload at " + path));
                return;
            }
            ((Disk) upload[0]).files.put((String) upload[1], body);
            send(exchange, 201, "text/plain", "");
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Disk disk = auth != null && auth.startsWith("OAuth ") ? disks.get(auth.substring(6)) : null;
        if (disk == null) {
            json(exchange, 401, error("UnauthorizedError", "Unauthorized"));
            return;
        }
        Map<String, String> query = query(exchange);
        String target = normalize(query.get("path"));
        String parent = target.lastIndexOf('/') < 0 ? "" : target.substring(0, target.lastIndexOf('/'));
        if (path.equals("/v1/disk") && method.equals("GET")) {
            json(exchange, 200, Map.of("user", Map.of("login", disk.login)));
        } else if (path.equals("/v1/disk/resources") && method.equals("PUT")) {
            if (disk.folders.contains(target) || disk.files.containsKey(target)) {
                json(exchange, 409, error("DiskPathPointsToExistentDirectoryError", "Resource already exists"));
            } else if (!disk.folders.contains(parent)) {
                json(exchange, 409, error("DiskPathDoesntExistsError", "Parent folder does not exist"));
            } else {
                disk.folders.add(target);
                json(exchange, 201, link(url() + "/v1/disk/resources?path=" + target, "GET"));
            }
        } else if (path.equals("/v1/disk/resources/upload") && method.equals("GET")) {
            if (!disk.folders.contains(parent)) {
                json(exchange, 409, error("DiskPathDoesntExistsError", "Parent folder does not exist"));
            } else if (disk.files.containsKey(target) && !"true".equals(query.get("overwrite"))) {
                json(exchange, 409, error("DiskResourceAlreadyExistsError", "Resource already exists"));
            } else {
                String id = String.valueOf(++nextUpload);
                uploads.put(id, new Object[]{disk, target});
                json(exchange, 200, link(url() + "/upload/" + id, "PUT"));
            }
        } else {
            json(exchange, 404, error("NotFound", path));
        }
    }

    static Map<String, Object> link(String href, String method) {
        return Map.of("href", href, "method", method, "templated", false);
    }

    static String normalize(String path) {
        if (path == null) return "";
        if (path.startsWith("disk:")) path = path.substring(5);
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }
}
