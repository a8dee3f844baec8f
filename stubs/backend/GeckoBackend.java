// Stand-in for the offline-package (Gecko) update server, served beside the app's replacement
// backend on 127.0.0.1. It ships a small data set of channels (one zip page bundle with two
// versions, one single config file) and answers the update check of its access key: for each
// channel it holds, the newest version when it is newer than the one the app says is installed,
// with its full package (urls on this server, md5, length) and, when the installed version is the
// one before, a patch (a zip of the files that changed). It serves the packages it announced.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers two kinds of request under one lock. A path under FILES is served from blobs, or gets a
 * 404. The check path reads the body's deployments object and answers status 2000 when that object
 * is missing or cannot be parsed. Each access key asked for gets an array, which stays empty
 * unless the key is ACCESS_KEY. For that key, each channel compares the asked local_version (0
 * when absent) with its last Version and offers that version if it is newer. offer adds a patch
 * only when the local version matches a held one. file stores each blob as its url is announced,
 * so a download works only after a check has offered it. Example: demo_page with local version 2
 * gets version 3, and its patch holds only index.html.
 */
final class GeckoBackend {
    static final String CHECK = "/gecko/server/v3/package";
    static final String FILES = "/gecko/pkg/";
    static final String ACCESS_KEY = "teen_hybrid";

    /** One version of a channel: type 0 zip of files, 1 a single file. */
    private static final class Version {
        final String channel;
        final long version;
        final int type;
        final Map<String, String> files;

        Version(String channel, long version, int type, Map<String, String> files) {
            this.channel = channel;
            this.version = version;
            this.type = type;
            this.files = files;
        }
    }

    private final Map<String, Version[]> channels = new LinkedHashMap<>();
    /** path under FILES -> bytes, filled as packages are announced. */
    private final Map<String, byte[]> blobs = new java.util.concurrent.ConcurrentHashMap<>();

    GeckoBackend() {
        Map<String, String> page2 = new TreeMap<>();
        page2.put("index.html", "<html><body><h1>Hello v2</h1><script src=\"app.js\"></script></body></html>");
        page2.put("app.js", "document.title = 'teen page';");
        Map<String, String> page3 = new TreeMap<>(page2);
        page3.put("index.html", "<html><body><h1>Hello v3</h1><script src=\"app.js\"></script></body></html>");
        channels.put("demo_page", new Version[]{
                new Version("demo_page", 2, 0, page2), new Version("demo_page", 3, 0, page3)});
        Map<String, String> config = new TreeMap<>();
        config.put("config.json", "{\"theme\":\"sky\",\"max_minutes\":40}");
        channels.put("app_config", new Version[]{new Version("app_config", 5, 1, config)});
    }

    static boolean handles(String path) {
        return path.equals(CHECK) || path.startsWith(FILES);
    }

    /** [code, type, body] of the answer. */
    synchronized Object[] answer(String path, String body, String baseUrl) throws IOException {
        if (path.startsWith(FILES)) {
            byte[] blob = blobs.get(path.substring(FILES.length()));
            return blob == null ? new Object[]{404, "text/plain", "no package".getBytes(StandardCharsets.UTF_8)}
                    : new Object[]{200, "application/octet-stream", blob};
        }
        JsonObject answer = new JsonObject();
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("deployments");
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null) {
            answer.addProperty("status", 2000);
            answer.addProperty("message", "deployments missing");
            return json(answer);
        }
        JsonObject packages = new JsonObject();
        for (Map.Entry<String, JsonElement> key : request.entrySet()) {
            JsonArray offered = new JsonArray();
            if (ACCESS_KEY.equals(key.getKey())) {
                Map<String, Long> installed = new java.util.HashMap<>();
                for (JsonElement asked : key.getValue().getAsJsonArray()) {
                    JsonObject target = asked.getAsJsonObject();
                    installed.put(target.get("channel").getAsString(),
                            target.has("local_version") ? target.get("local_version").getAsLong() : 0);
                }
                for (Version[] versions : channels.values()) {
                    long local = installed.getOrDefault(versions[0].channel, 0L);
                    Version latest = versions[versions.length - 1];
                    if (latest.version > local) {
                        offered.add(offer(latest, previous(versions, local), baseUrl));
                    }
                }
            }
            packages.add(key.getKey(), offered);
        }
        JsonObject data = new JsonObject();
        data.add("packages", packages);
        answer.addProperty("status", 0);
        answer.add("data", data);
        return json(answer);
    }

    private static Version previous(Version[] versions, long local) {
        for (Version v : versions) {
            if (v.version == local) {
                return v;
            }
        }
        return null;
    }

    private JsonObject offer(Version latest, Version installed, String baseUrl) throws IOException {
        JsonObject pack = new JsonObject();
        pack.addProperty("channel", latest.channel);
        pack.addProperty("package_version", latest.version);
        pack.addProperty("package_type", latest.type);
        pack.addProperty("group_name", "default");
        JsonObject content = new JsonObject();
        String dir = ACCESS_KEY + "/" + latest.channel + "/" + latest.version + "/";
        byte[] full = latest.type == 0 ? zip(latest.files)
                : latest.files.values().iterator().next().getBytes(StandardCharsets.UTF_8);
        String fullName = latest.type == 0 ? "full.zip" : latest.files.keySet().iterator().next();
        content.add("package", file(latest.version * 10, dir + fullName, full, baseUrl));
        if (installed != null) {
            Map<String, String> changed = new TreeMap<>();
            for (Map.Entry<String, String> f : latest.files.entrySet()) {
                if (!f.getValue().equals(installed.files.get(f.getKey()))) {
                    changed.put(f.getKey(), f.getValue());
                }
            }
            content.add("patch", file(latest.version * 10 + 1, dir + "patch_from_" + installed.version + ".zip",
                    zip(changed), baseUrl));
        }
        JsonObject strategies = new JsonObject();
        strategies.addProperty("del_if_download_failed", 0);
        content.add("strategies", strategies);
        pack.add("content", content);
        return pack;
    }

    private JsonObject file(long id, String path, byte[] bytes, String baseUrl) {
        blobs.put(path, bytes);
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        JsonArray urls = new JsonArray();
        urls.add(baseUrl + FILES.substring(1) + path);
        file.add("url_list", urls);
        file.addProperty("md5", md5(bytes));
        file.addProperty("length", bytes.length);
        return file;
    }

    private static byte[] zip(Map<String, String> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                ZipEntry entry = new ZipEntry(f.getKey());
                entry.setTime(0);
                out.putNextEntry(entry);
                out.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] json(JsonObject answer) {
        return new Object[]{200, "application/json; charset=utf-8",
                new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8)};
    }
}
