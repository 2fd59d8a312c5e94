// Local replacement of the app's own server (registration, purchase binding, referrers, links, disable-fix). It stores
// what it is sent but, as a licence server, never grants a licence: purchases are refused and licenceStatus stays false.
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppServer extends LocalServer {
    public static class Device {
        public int id;
        public String deviceInfo;
        public String appVersion;
        public String googleAccount;
        public int partner;
        public int owner;
        public final Map<String, String> extra = new HashMap<>();
        public final List<String> purchaseTokens = new ArrayList<>();
        public final Set<Integer> siteIds = new LinkedHashSet<>();
        public int coordfix;
        public String latitude = "";
        public String longitude = "";
        public String ipCamera1Url;
        public String ipCamera2Url;
        public int enableSelfAPI;
        public String urlSelfAPI = "";
    }

    static class Owner {
        final int id;
        final List<String> links = new ArrayList<>();

        Owner(int id) {
            this.id = id;
        }
    }

    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Owner> owners = new HashMap<>();

    /** Adds an owner with this API key and returns the owner id. */
    public synchronized int addOwner(String apiKey) {
        return owners.computeIfAbsent(apiKey, k -> new Owner(owners.size() + 1)).id;
    }

    public synchronized Device device(String uuid) {
        return devices.get(uuid);
    }

    public synchronized List<String> links(String apiKey) {
        Owner owner = owners.get(apiKey);
        return owner == null ? new ArrayList<>() : new ArrayList<>(owner.links);
    }

    Device findOrCreate(String uuid) {
        return devices.computeIfAbsent(uuid, k -> {
            Device device = new Device();
            device.id = devices.size() + 1;
            return device;
        });
    }

    @Override
    protected void handle(HttpExchange exchange, String path, byte[] body) throws IOException {
        if (path.equals("/pay-photo")) {
            String id = String.valueOf(query(exchange).get("equipment_id")).replace("&", "&amp;").replace("<", "&lt;");
            send(exchange, 200, "text/html; charset=UTF-8",
                    "<html><body><p>Device " + id + "</p><p>Payment is not available.</p></body></html>");
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            json(exchange, 405, error("MethodNotAllowed", exchange.getRequestMethod()));
            return;
        }
        Map<String, String> form = params(new String(body, StandardCharsets.UTF_8));
        Owner owner = owners.get(form.remove("api_key"));
        switch (path) {
            case "/purchase/attach":
                findOrCreate(form.get("equipment_id")).purchaseTokens.add(form.get("purchase_token"));
                json(exchange, 403, error("PurchaseRefused", "purchases can not be attached"));
                return;
            case "/equipment/register":
                json(exchange, 200, registration(register(form)));
                return;
            case "/equipment/register-owner":
                if (owner == null) break;
                Device device = register(form);
                device.owner = owner.id;
                json(exchange, 200, registration(device));
                return;
            case "/equipment/disable-fix":
                if (owner == null) break;
                Device fixed = devices.get(form.get("uuid"));
                if (fixed == null || fixed.owner != owner.id) {
                    json(exchange, 403, error("Forbidden", "device of another owner"));
                } else {
                    fixed.coordfix = 0;
                    json(exchange, 200, new HashMap<>());
                }
                return;
            case "/referrer":
                findOrCreate(form.get("uuid")).siteIds.add(Integer.parseInt(form.get("site_id")));
                json(exchange, 200, new HashMap<>());
                return;
            case "/link":
                if (owner == null) break;
                owner.links.add(form.get("link"));
                json(exchange, 200, new HashMap<>());
                return;
            default:
                json(exchange, 404, error("NotFound", path));
                return;
        }
        json(exchange, 401, error("Unauthorized", "unknown API key"));
    }

    Device register(Map<String, String> form) {
        Device device = findOrCreate(form.remove("uuid"));
        if (form.containsKey("device_info")) device.deviceInfo = form.remove("device_info");
        device.appVersion = form.remove("app_version");
        device.googleAccount = form.remove("google_account");
        int partner = Integer.parseInt(form.getOrDefault("partner", "0"));
        form.remove("partner");
        if (device.partner == 0 && partner > 0) device.partner = partner;
        device.extra.putAll(form);
        return device;
    }

    static Map<String, Object> registration(Device device) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", device.id);
        data.put("owner", device.owner);
        data.put("lic", "");
        data.put("licenseStatus", false);
        data.put("coordfix", device.coordfix);
        data.put("latitude", device.latitude);
        data.put("longitude", device.longitude);
        data.put("ip_camera1_url", device.ipCamera1Url);
        data.put("ip_camera2_url", device.ipCamera2Url);
        data.put("enableSelfAPI", device.enableSelfAPI);
        data.put("urlSelfAPI", device.urlSelfAPI);
        data.put("partner", device.partner);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("status", 0);
        reply.put("balance", 0.0);
        reply.put("data", data);
        return reply;
    }
}
