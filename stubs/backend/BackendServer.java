// Replacement for the app's backend server, which can't be had: a small HTTP server on
// 127.0.0.1 (JDK HttpServer) over the data set of DataSet. It answers the paths the app's API
// interfaces call with the JSON shapes they read, and does the work for real: paging by cursor
// with has_more, filtering search by keyword, and keeping likes, dislikes, subscriptions, blocks,
// profile edits, privacy settings, album play records, check-ins and the latest app version in
// memory; a signed-in session is answered as its user. Picture and video urls (/media/...) get
// placeholder bytes. Start it with start(0) and point the app's API host setting
// (KyRetrofit.setHost) at baseUrl().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {

    /** status_code of a request that lacks a needed parameter or names nothing known. */
    public static final int ERROR_PARAM = 8;
    private static final int PAGE = 6;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final DataSet data = new DataSet();
    private final Gson gson = new Gson();
    private final AtomicLong requestIds = new AtomicLong(1);
    private HttpServer server;
    private ServerSocket front;
    /** AnyDoor's long connection (the WebSocket of its developer server). */
    private final ArenaSocket arena = new ArenaSocket();

    // State kept in memory.
    private final Set<String> liked = new LinkedHashSet<>();
    private final Set<String> disliked = new LinkedHashSet<>();
    private final Set<String> subscribed = new LinkedHashSet<>();
    private final Set<String> blocked = new LinkedHashSet<>();
    private final Set<String> seen = new LinkedHashSet<>();
    private final Map<String, String> privacy = new HashMap<>();
    /** album id -> {episode, progress seconds}, most recent last. */
    private final Map<String, long[]> playRecords = new java.util.LinkedHashMap<>();
    /** The child's shipped profile. */
    private final JsonObject self = new JsonObject();
    private int checkIns;
    /** The latest version (set by /ky/app/v1/update/publish/): by default the app's own, so none is offered. */
    private int latestCode = 1000;
    private String latestName = "1.0.0";
    private String latestWhatsNew = "";
    /** The users' own profiles by uid: "1", the child's (a session without sign-in), and the signed-in ones. */
    private final Map<String, JsonObject> profiles = new HashMap<>();
    /** The voice assistant's server: activation, login, query config and NLP queries. */
    private final SpeechBackend speech = new SpeechBackend();
    /** The offline-package (Gecko) update server: check and package downloads. */
    private final GeckoBackend gecko = new GeckoBackend();
    private final String sessionToken = "session-" + Long.toHexString(System.nanoTime());

    public BackendServer() {
        self.addProperty("uid", "1");
        self.addProperty("sec_uid", "sec_1");
        self.addProperty("short_id", "100001");
        self.addProperty("nickname", "Little Star");
        self.addProperty("signature", "");
        self.addProperty("gender", 0);
        self.addProperty("age", 60);
        self.addProperty("birthday", "2020-01-01");
        self.addProperty("avatar_uri", "avatar/1");
        profiles.put("1", self.deepCopy());
    }

    /**
     * Starts on 127.0.0.1; port 0 takes a free one. The JDK HttpServer can't switch a connection
     * to WebSocket, so the port is a front: a request that opens AnyDoor's long connection is
     * served by [arena], every other connection is handed to the HTTP server as it is.
     */
    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) {
            return this;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        ServerSocket listening = front;
        daemon("backend-front", () -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    daemon("backend-connection", () -> serveConnection(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            try {
                front.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    /** AnyDoor's long connection: the devices connected and the auto-test frames they acked. */
    public boolean arenaConnected(String did) {
        return arena.isConnected(did);
    }

    /** Sends the device an auto-test frame for [nodeId]; the message id, null if not connected. */
    public String arenaPush(String did, String nodeId) throws IOException {
        return arena.push(did, nodeId);
    }

    public boolean arenaAcked(String msgId) {
        return arena.isAcked(msgId);
    }

    private static void daemon(String name, Runnable work) {
        Thread t = new Thread(work, name);
        t.setDaemon(true);
        t.start();
    }

    /** Reads the request head; upgrades to the arena socket, else pipes both ways to the HTTP server. */
    private void serveConnection(Socket client) {
        try (Socket c = client) {
            InputStream in = new java.io.BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            String target = lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "";
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            if (ArenaSocket.isUpgrade(target, headers)) {
                int q = target.indexOf('?');
                arena.serve(c, in, parse(q < 0 ? null : target.substring(q + 1)).get("did"), headers);
                return;
            }
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                inner.getOutputStream().write(head.toByteArray());
                daemon("backend-pipe", () -> pipe(in, inner, c));
                pipe(inner.getInputStream(), c, inner);
            }
        } catch (IOException e) {
            // the connection went away
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(InputStream from, Socket to, Socket other) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = from.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                to.close();
                other.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/media/")) {
                boolean png = path.endsWith(".png");
                String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4";
                send(exchange, 200, png ? "image/png" : type, png ? PNG : new byte[16]);
                return;
            }
            if (SpeechBackend.handles(path)) {
                byte[] proto = speech.answer(path, exchange.getRequestHeaders().getFirst("x-ehq-auth"),
                        exchange.getRequestBody());
                send(exchange, 200, "application/x-protobuf", proto);
                return;
            }
            if (GeckoBackend.handles(path)) {
                Object[] answer = gecko.answer(path, read(exchange.getRequestBody()), baseUrl());
                send(exchange, (Integer) answer[0], (String) answer[1], (byte[]) answer[2]);
                return;
            }
            if (path.equals("/api/arena/proxy")) {
                // AnyDoor's proxy: the request it carries is this server's own (arena-path).
                String origin = exchange.getRequestHeaders().getFirst("arena-path");
                path = origin != null ? origin : path;
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(body));
            }
            // The session token: the one a request carries is kept (the sign-in's, or one handed out
            // before); a request without one is handed this server's own, the child's session.
            String token = exchange.getRequestHeaders().getFirst("X-Tt-Token");
            JsonObject answer = route(path, params, body, sessionUser(token));
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (token == null || token.isEmpty()) {
                exchange.getResponseHeaders().add("X-Tt-Token", sessionToken);
            }
            if (path.equals("/ky/app/v1/feed/")) {
                // The app reads the server time off feed answers.
                exchange.getResponseHeaders().add("activity_now", String.valueOf(System.currentTimeMillis()));
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The user of a session: the sign-in's session keys start with the user's id and a dash; any other is the child's. */
    private static String sessionUser(String token) {
        int dash = token == null ? -1 : token.indexOf('-');
        return dash > 0 && token.substring(0, dash).matches("\\d+") ? token.substring(0, dash) : "1";
    }

    private synchronized JsonObject route(String path, Map<String, String> p, String body, String uid) {
        switch (path) {
            case "/ky/app/v1/feed/": return recommendFeed(p);
            case "/ky/app/v1/subscribe/feed/": return subscribeFeed(p);
            case "/ky/app/v1/subscribe/status/": return markSeen(p);
            case "/ky/app/v1/subscribe/new/": return subscribeNew();
            case "/ky/app/v1/item/like/": return like(p);
            case "/ky/app/v1/item/multi/stats/": return multiStats(p);
            case "/ky/app/v1/dislike/item/": return dislike(p);
            case "/ky/app/v1/aweme/stats/": return playStats(p);
            case "/ky/app/v1/album/feed/": return albumFeed(p);
            case "/ky/app/v1/album/channel/": return channels();
            case "/ky/app/v1/album/recent/": return recentAlbums();
            case "/ky/app/v1/album/search/": return albumSearch(p);
            case "/ky/app/v1/album/aweme/list/": return albumEpisodes(p);
            case "/ky/app/v1/album/record/": return albumRecord(p);
            case "/ky/app/v1/album/recommend/": return albumRecommend(p);
            case "/aweme/v1/search/tvideo/": return videoSearch(p);
            case "/aweme/v1/search/teen/discover/": return userSearch(p, uid);
            case "/ky/app/v1/search/suggest_words/": return suggestWords();
            case "/ky/app/v1/user/self/": return userAnswer(profile(uid).deepCopy());
            case "/ky/app/v1/user/other/": return userOther(p);
            case "/ky/app/v1/user/update/": return updateSelf(profile(uid), body);
            case "/ky/app/v1/user/block/": return block(p);
            case "/ky/app/v1/user/author/post/": return authorPosts(p);
            case "/ky/app/v1/user/subscribing/list/": return subscribingList(p);
            case "/ky/app/v1/favorite/list/": return favorites(p);
            case "/ky/app/v1/avatar/list/": return avatars();
            case "/ky/app/v1/commit/subscribe/": return subscribe(p);
            case "/ky/app/v1/check_in/": return checkIn();
            case "/ky/app/v1/upload/image/": return uploadImage(body);
            case "/privacy/setting/change": return privacyChange(p);
            case "/privacy/setting/query": return privacyQuery(p);
            case "/ky/app/v1/update/check/": return updateCheck(p);
            case "/ky/app/v1/update/publish/": return publishUpdate(p);
            case "/api/arena/fetch/client/channels": return arenaChannels();
            case "/api/arena/fetch/client/root/node": return arenaRootNode(p);
            case "/api/arena/fetch/client/leaf/node": return arenaLeafNode(p);
            case "/api/arena/fetch/client/map/data": return arenaMockData(p);
            case "/api/arena/fetch/client/map/model": return arenaMapModel(p);
            case "/api/arena/client/bind/node": return arenaBindNode(p);
            case "/api/arena/fetch/client/code/content": return arenaCodeContent(p);
            default: return null;
        }
    }

    // ---- feeds ----

    private List<DataSet.Item> visibleItems() {
        List<DataSet.Item> list = new ArrayList<>();
        for (DataSet.Item item : data.items.values()) {
            if (!disliked.contains(item.aid) && !blocked.contains(item.author.uid)) {
                list.add(item);
            }
        }
        return list;
    }

    /** No cursor here: the load_index of the call picks the page, and the feed starts over. */
    private JsonObject recommendFeed(Map<String, String> p) {
        List<DataSet.Item> items = visibleItems();
        int loadIndex = intParam(p, "load_index", 0);
        JsonObject answer = ok();
        JsonArray list = new JsonArray();
        if (!items.isEmpty()) {
            int start = (loadIndex * PAGE) % items.size();
            for (int i = 0; i < Math.min(PAGE, items.size()); i++) {
                list.add(aweme(items.get((start + i) % items.size())));
            }
        }
        answer.add("aweme_list", list);
        answer.addProperty("has_more", items.isEmpty() ? 0 : 1);
        answer.addProperty("cursor", loadIndex + 1);
        return answer;
    }

    private JsonObject subscribeFeed(Map<String, String> p) {
        List<DataSet.Item> items = new ArrayList<>();
        for (DataSet.Item item : visibleItems()) {
            if (subscribed.contains(item.author.uid)) {
                items.add(item);
            }
        }
        return page(items, intParam(p, "cursor", 0), intParam(p, "count", PAGE), "aweme_list");
    }

    private JsonObject markSeen(Map<String, String> p) {
        String aid = p.get("item_id");
        if (aid == null || !data.items.containsKey(aid)) {
            return error("unknown item");
        }
        seen.add(aid);
        return ok();
    }

    private JsonObject subscribeNew() {
        int count = 0;
        for (DataSet.Item item : visibleItems()) {
            if (subscribed.contains(item.author.uid) && !seen.contains(item.aid)) {
                count++;
            }
        }
        JsonObject answer = ok();
        answer.addProperty("has_new", count > 0 ? 1 : 0);
        answer.addProperty("count", count);
        return answer;
    }

    /** type 1 likes, type 0 takes the like back; liking twice counts once. */
    private JsonObject like(Map<String, String> p) {
        DataSet.Item item = data.items.get(p.get("aweme_id"));
        if (item == null) {
            return error("unknown item");
        }
        boolean like = intParam(p, "type", 1) == 1;
        if (like && liked.add(item.aid)) {
            item.diggCount++;
        } else if (!like && liked.remove(item.aid)) {
            item.diggCount--;
        }
        return ok();
    }

    private JsonObject dislike(Map<String, String> p) {
        String aid = p.get("item_id");
        if (aid == null || !data.items.containsKey(aid)) {
            return error("unknown item");
        }
        disliked.add(aid);
        return ok();
    }

    private JsonObject playStats(Map<String, String> p) {
        DataSet.Item item = data.items.get(p.get("item_id"));
        if (item == null) {
            return error("unknown item");
        }
        item.playCount++;
        return ok();
    }

    /** id_map_json: a JSON object whose keys are item ids. */
    private JsonObject multiStats(Map<String, String> p) {
        JsonObject extras = new JsonObject();
        String ids = p.get("id_map_json");
        if (ids == null) {
            return error("id_map_json missing");
        }
        for (String aid : JsonParser.parseString(ids).getAsJsonObject().keySet()) {
            DataSet.Item item = data.items.get(aid);
            if (item == null) {
                continue;
            }
            JsonObject extra = new JsonObject();
            extra.addProperty("minor_subscribe_status", subscribed.contains(item.author.uid) ? 1 : 0);
            extra.addProperty("minor_block_status", blocked.contains(item.author.uid) ? 1 : 0);
            extra.addProperty("minor_head_audit_status", 1);
            if (item.album != null) {
                extra.add("album_info", album(item.album));
            }
            extras.add(aid, extra);
        }
        JsonObject answer = ok();
        answer.add("aweme_extra_info", extras);
        return answer;
    }

    // ---- albums ----

    private JsonObject albumFeed(Map<String, String> p) {
        String channel = p.get("channel_id");
        JsonArray all = new JsonArray();
        for (DataSet.Album album : data.albums.values()) {
            if (channel == null || channel.isEmpty() || "0".equals(channel) || album.channelId.equals(channel)) {
                all.add(album(album));
            }
        }
        return pageArray(all, intParam(p, "cursor", 0), intParam(p, "count", PAGE), "albums");
    }

    private JsonObject channels() {
        JsonArray list = new JsonArray();
        for (String[] channel : DataSet.CHANNELS) {
            JsonObject c = new JsonObject();
            c.addProperty("channel_id", channel[0]);
            c.addProperty("channel_name", channel[1]);
            list.add(c);
        }
        JsonObject answer = ok();
        answer.add("channel_list", list);
        answer.addProperty("age_desc_top", "For ages 3 to 8");
        return answer;
    }

    private JsonObject recentAlbums() {
        JsonArray list = new JsonArray();
        List<String> ids = new ArrayList<>(playRecords.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) {
            list.add(album(data.albums.get(ids.get(i))));
        }
        JsonObject answer = ok();
        answer.add("albums", list);
        return answer;
    }

    private JsonObject albumSearch(Map<String, String> p) {
        String query = p.get("query");
        if (query == null || query.trim().isEmpty()) {
            return error("query missing");
        }
        JsonArray pairs = new JsonArray();
        for (DataSet.Album album : data.albums.values()) {
            if (matches(album.title, query)) {
                JsonObject pair = new JsonObject();
                pair.add("album", album(album));
                pair.add("match_contents", new JsonArray());
                pair.addProperty("search_id", p.get("search_id"));
                pairs.add(pair);
            }
        }
        JsonObject answer = pageArray(pairs, intParam(p, "offset", 0), intParam(p, "count", PAGE), "search_album_list");
        answer.addProperty("has_more", answer.get("has_more").getAsInt() == 1);
        answer.addProperty("search_id", p.get("search_id"));
        answer.add("backup_albums", new JsonArray());
        return answer;
    }

    /** type 2 pages forward from cursor (an episode index), type 1 backward; 0 is taken as 2. */
    private JsonObject albumEpisodes(Map<String, String> p) {
        DataSet.Album album = data.albums.get(p.get("album_id"));
        if (album == null) {
            return error("unknown album");
        }
        int cursor = Math.max(0, Math.min(intParam(p, "cursor", 0), album.episodes.size()));
        int count = intParam(p, "count", PAGE);
        int from = intParam(p, "type", 2) == 1 ? Math.max(0, cursor - count) : cursor;
        int to = intParam(p, "type", 2) == 1 ? cursor : Math.min(album.episodes.size(), cursor + count);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(aweme(data.items.get(album.episodes.get(i))));
        }
        JsonObject answer = ok();
        answer.add("aweme_list", list);
        answer.addProperty("min_cursor", from);
        answer.addProperty("max_cursor", to);
        answer.addProperty("has_more", to < album.episodes.size() ? 1 : 0);
        return answer;
    }

    private JsonObject albumRecord(Map<String, String> p) {
        DataSet.Album album = data.albums.get(p.get("album_id"));
        if (album == null) {
            return error("unknown album");
        }
        playRecords.remove(album.albumId);
        playRecords.put(album.albumId, new long[]{intParam(p, "episode", 0), longParam(p, "progress", 0)});
        return ok();
    }

    private JsonObject albumRecommend(Map<String, String> p) {
        DataSet.Album current = data.albums.get(p.get("album_id"));
        JsonArray list = new JsonArray();
        for (DataSet.Album album : data.albums.values()) {
            if (album != current) {
                list.add(album(album));
            }
        }
        JsonObject answer = ok();
        answer.addProperty("title", "More to watch");
        answer.add("albums", list);
        return answer;
    }

    // ---- search ----

    private static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private JsonObject videoSearch(Map<String, String> p) {
        String keyword = p.get("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return error("keyword missing");
        }
        List<DataSet.Item> found = new ArrayList<>();
        for (DataSet.Item item : visibleItems()) {
            if (matches(item.desc, keyword) || matches(item.author.nickname, keyword)) {
                found.add(item);
            }
        }
        JsonObject answer = page(found, intParam(p, "offset", 0), intParam(p, "count", PAGE), "aweme_list");
        if (found.isEmpty()) {
            // The app reads search_nil_text.content as a JSON text of {title, detail}.
            JsonObject info = new JsonObject();
            info.addProperty("title", "Nothing found for " + keyword);
            info.addProperty("detail", "Try another word");
            JsonObject nil = new JsonObject();
            nil.addProperty("content", gson.toJson(info));
            answer.add("search_nil_text", nil);
        }
        return answer;
    }

    private JsonObject userSearch(Map<String, String> p, String uid) {
        String keyword = p.get("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return error("keyword missing");
        }
        JsonArray users = new JsonArray();
        for (DataSet.Author author : data.authors.values()) {
            if (matches(author.nickname, keyword)) {
                users.add(user(author));
            }
        }
        JsonObject answer = pageArray(users, intParam(p, "offset", 0), intParam(p, "count", 10), "user_list");
        answer.addProperty("input_keyword", keyword);
        answer.addProperty("myself_user_id", uid);
        return answer;
    }

    private JsonObject suggestWords() {
        JsonArray words = new JsonArray();
        for (String word : DataSet.SUGGEST_WORDS) {
            JsonObject w = new JsonObject();
            w.addProperty("word", word);
            words.add(w);
        }
        JsonObject answer = ok();
        answer.add("word_list", words);
        return answer;
    }

    // ---- users ----

    private JsonObject userOther(Map<String, String> p) {
        DataSet.Author author = data.authorBySecUid(p.get("sec_user_id"));
        return author == null ? error("unknown user") : userAnswer(user(author));
    }

    /** A user's own profile; a signed-in user's starts as the child's shipped one under the user's ids and phone. */
    private JsonObject profile(String uid) {
        return profiles.computeIfAbsent(uid, id -> {
            JsonObject user = self.deepCopy();
            String phone = id.substring(Math.max(0, id.length() - 11));
            user.addProperty("uid", id);
            user.addProperty("sec_uid", "sec_" + id);
            user.addProperty("short_id", id);
            user.addProperty("bind_phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            user.addProperty("is_phone_binded", true);
            return user;
        });
    }

    private JsonObject userAnswer(JsonObject user) {
        JsonObject answer = ok();
        if (user.has("avatar_uri")) {
            avatar(user, user.get("avatar_uri").getAsString());
            user.addProperty("minor_subscribing_count", subscribed.size());
            user.addProperty("minor_head_audit_status", 1);
        }
        answer.add("user", user);
        return answer;
    }

    /** The body is the JSON of the profile fields to change; only the ones given change. */
    private JsonObject updateSelf(JsonObject profile, String body) {
        JsonObject edit;
        try {
            edit = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error("body is no JSON object");
        }
        if (edit.has("nickname") && edit.get("nickname").getAsString().trim().isEmpty()) {
            return error("nickname is empty");
        }
        for (String key : new String[]{"nickname", "signature", "birthday", "avatar_uri"}) {
            if (edit.has(key) && !edit.get(key).isJsonNull()) {
                profile.addProperty(key, edit.get(key).getAsString());
            }
        }
        for (String key : new String[]{"gender", "age"}) {
            if (edit.has(key) && !edit.get(key).isJsonNull()) {
                profile.addProperty(key, edit.get(key).getAsInt());
            }
        }
        JsonObject answer = ok();
        JsonObject user = profile.deepCopy();
        avatar(user, user.get("avatar_uri").getAsString());
        answer.add("user", user);
        return answer;
    }

    /** type 1 subscribes, 0 ends it. */
    private JsonObject subscribe(Map<String, String> p) {
        DataSet.Author author = data.authorBySecUid(p.get("sec_user_id"));
        if (author == null) {
            return error("unknown user");
        }
        if (intParam(p, "type", 1) == 1) {
            subscribed.add(author.uid);
        } else {
            subscribed.remove(author.uid);
        }
        return ok();
    }

    /** type 1 blocks (and ends a subscription), 0 lifts the block. */
    private JsonObject block(Map<String, String> p) {
        DataSet.Author author = data.authorBySecUid(p.get("sec_user_id"));
        if (author == null) {
            return error("unknown user");
        }
        if (intParam(p, "type", 1) == 1) {
            blocked.add(author.uid);
            subscribed.remove(author.uid);
        } else {
            blocked.remove(author.uid);
        }
        return ok();
    }

    private JsonObject authorPosts(Map<String, String> p) {
        DataSet.Author author = data.authorBySecUid(p.get("sec_user_id"));
        if (author == null) {
            return error("unknown user");
        }
        List<DataSet.Item> items = new ArrayList<>();
        for (DataSet.Item item : data.items.values()) {
            if (item.author == author) {
                items.add(item);
            }
        }
        return page(items, intParam(p, "cursor", 0), intParam(p, "count", PAGE), "aweme_list");
    }

    private JsonObject subscribingList(Map<String, String> p) {
        JsonArray users = new JsonArray();
        for (String uid : subscribed) {
            users.add(user(data.authors.get(uid)));
        }
        return pageArray(users, intParam(p, "cursor", 0), intParam(p, "count", PAGE), "subscribing_list");
    }

    /** The liked items, the last liked first. */
    private JsonObject favorites(Map<String, String> p) {
        List<DataSet.Item> items = new ArrayList<>();
        List<String> ids = new ArrayList<>(liked);
        for (int i = ids.size() - 1; i >= 0; i--) {
            items.add(data.items.get(ids.get(i)));
        }
        JsonObject answer = page(items, intParam(p, "cursor", 0), intParam(p, "count", PAGE), "aweme_list");
        answer.addProperty("has_more", answer.get("has_more").getAsInt() == 1);
        return answer;
    }

    private JsonObject avatars() {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            list.add(url("avatar/preset" + i, "png"));
        }
        JsonObject answer = ok();
        answer.add("avatar_list", list);
        return answer;
    }

    private int uploads;

    private JsonObject checkIn() {
        checkIns++;
        JsonObject answer = ok();
        answer.addProperty("check_in_count", checkIns);
        return answer;
    }

    /** A page's image upload (multipart): kept as its size; answers the uri it is stored under. */
    private JsonObject uploadImage(String body) {
        uploads++;
        JsonObject answer = ok();
        JsonObject data = new JsonObject();
        data.addProperty("uri", "upload/image/" + uploads);
        data.addProperty("size", body.length());
        answer.add("data", data);
        return answer;
    }

    private JsonObject privacyChange(Map<String, String> p) {
        String type = p.get("setting_type");
        String value = p.get("setting_value");
        if (type == null || value == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("errcode", ERROR_PARAM);
            answer.addProperty("message", "setting_type and setting_value needed");
            return answer;
        }
        privacy.put(type, value);
        return privacyQuery(p);
    }

    private JsonObject privacyQuery(Map<String, String> p) {
        String type = p.get("setting_type");
        JsonObject setting = new JsonObject();
        setting.addProperty("setting_type", type == null ? 0 : Integer.parseInt(type));
        setting.addProperty("setting_value", privacy.getOrDefault(type, "on"));
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", 0);
        answer.addProperty("message", "success");
        answer.add("data", setting);
        return answer;
    }

    /** Offers the latest version when it is newer than the caller's, with its apk on this server. */
    private JsonObject updateCheck(Map<String, String> p) {
        JsonObject answer = ok();
        answer.addProperty("has_update", latestCode > intParam(p, "version_code", 0) ? 1 : 0);
        answer.addProperty("version_code", latestCode);
        answer.addProperty("version_name", latestName);
        answer.addProperty("title", "New version");
        answer.addProperty("whats_new", latestWhatsNew);
        answer.addProperty("download_url", baseUrl() + "media/apk/" + latestCode + ".apk");
        return answer;
    }

    /** Makes version_code (with version_name and whats_new) the latest version. */
    private JsonObject publishUpdate(Map<String, String> p) {
        int code = intParam(p, "version_code", 0);
        if (code <= 0) {
            return error("version_code missing");
        }
        latestCode = code;
        latestName = p.getOrDefault("version_name", String.valueOf(code));
        latestWhatsNew = p.getOrDefault("whats_new", "");
        return ok();
    }

    // ---- JSON of the data set ----

    private JsonObject aweme(DataSet.Item item) {
        JsonObject a = new JsonObject();
        a.addProperty("aweme_id", item.aid);
        a.addProperty("desc", item.desc);
        a.addProperty("create_time", item.createTime);
        a.add("author", user(item.author));
        a.addProperty("author_user_id", item.author.uid);
        a.addProperty("sec_author_user_id", item.author.secUid);
        a.addProperty("is_teen_video", 1);
        a.addProperty("user_digg", liked.contains(item.aid) ? 1 : 0);
        JsonObject video = new JsonObject();
        video.addProperty("vid", "v" + item.aid);
        JsonObject play = url("video/" + item.aid, "mp4");
        play.addProperty("url_key", "v" + item.aid + "_720p");
        play.addProperty("data_size", 1_000_000);
        video.add("play_addr", play);
        video.add("play_addr_h264", play.deepCopy());
        JsonObject cover = url("cover/" + item.aid, "png");
        cover.addProperty("width", 720);
        cover.addProperty("height", 1280);
        video.add("cover", cover);
        video.addProperty("width", 720);
        video.addProperty("height", 1280);
        video.addProperty("ratio", "720p");
        video.addProperty("duration", item.durationMs);
        JsonObject rate = new JsonObject();
        rate.addProperty("gear_name", "normal_720_0");
        rate.addProperty("quality_type", 10);
        rate.addProperty("bit_rate", 1_000_000);
        rate.add("play_addr", play.deepCopy());
        rate.addProperty("is_bytevc1", 0);
        JsonArray rates = new JsonArray();
        rates.add(rate);
        video.add("bit_rate", rates);
        a.add("video", video);
        JsonObject stats = new JsonObject();
        stats.addProperty("aweme_id", item.aid);
        stats.addProperty("digg_count", item.diggCount);
        stats.addProperty("play_count", item.playCount);
        stats.addProperty("comment_count", 0);
        stats.addProperty("share_count", 0);
        a.add("statistics", stats);
        if (item.album != null) {
            JsonObject album = album(item.album);
            album.getAsJsonObject("status").addProperty("current_episode", item.episode);
            a.add("teen_album_info", album);
        }
        return a;
    }

    private JsonObject album(DataSet.Album album) {
        JsonObject a = new JsonObject();
        a.addProperty("album_id", album.albumId);
        a.addProperty("title", album.title);
        a.add("cover_url", url("album/" + album.albumId, "png"));
        a.addProperty("orientation", 1);
        a.addProperty("source", 2);
        long[] record = playRecords.get(album.albumId);
        long plays = 0;
        for (String aid : album.episodes) {
            plays += data.items.get(aid).playCount;
        }
        JsonObject status = new JsonObject();
        status.addProperty("current_episode", record == null ? 1 : Math.max(1, record[0]));
        status.addProperty("record_episode", record == null ? 0 : record[0]);
        status.addProperty("total_episodes", album.episodes.size());
        status.addProperty("progress", record == null ? 0 : record[1]);
        status.addProperty("play_times", plays);
        a.add("status", status);
        return a;
    }

    private JsonObject user(DataSet.Author author) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", author.uid);
        u.addProperty("sec_uid", author.secUid);
        u.addProperty("short_id", "9" + author.uid);
        u.addProperty("nickname", author.nickname);
        u.addProperty("signature", author.signature);
        u.addProperty("status", 1);
        avatar(u, "avatar/" + author.uid);
        int works = 0;
        for (DataSet.Item item : data.items.values()) {
            if (item.author == author) {
                works++;
            }
        }
        u.addProperty("minor_aweme_count", works);
        u.addProperty("minor_subscribe_status", subscribed.contains(author.uid) ? 1 : 0);
        u.addProperty("minor_block_status", blocked.contains(author.uid) ? 1 : 0);
        u.addProperty("minor_subscribed_count", subscribed.contains(author.uid) ? 1 : 0);
        u.addProperty("minor_head_audit_status", 1);
        return u;
    }

    private void avatar(JsonObject user, String uri) {
        user.add("avatar_thumb", url(uri, "png"));
        user.add("avatar_medium", url(uri, "png"));
        user.add("avatar_larger", url(uri, "png"));
    }

    private JsonObject url(String uri, String kind) {
        JsonObject u = new JsonObject();
        u.addProperty("uri", uri);
        JsonArray list = new JsonArray();
        list.add(baseUrl() + "media/" + uri + "." + kind);
        u.add("url_list", list);
        return u;
    }

    // ---- answers and paging ----

    private JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", 0);
        answer.addProperty("status_msg", "");
        JsonObject logPb = new JsonObject();
        logPb.addProperty("impr_id", "req" + requestIds.getAndIncrement());
        answer.add("log_pb", logPb);
        JsonObject extra = new JsonObject();
        extra.addProperty("now", System.currentTimeMillis());
        answer.add("extra", extra);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", ERROR_PARAM);
        answer.addProperty("status_msg", message);
        return answer;
    }

    private JsonObject page(List<DataSet.Item> items, int cursor, int count, String key) {
        JsonArray all = new JsonArray();
        for (DataSet.Item item : items) {
            all.add(aweme(item));
        }
        return pageArray(all, cursor, count, key);
    }

    /** cursor is the offset of the page; the next page's cursor is its end. */
    private JsonObject pageArray(JsonArray all, int cursor, int count, String key) {
        int from = Math.max(0, Math.min(cursor, all.size()));
        int to = Math.min(all.size(), from + Math.max(1, count));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        JsonObject answer = ok();
        answer.add(key, page);
        answer.addProperty("cursor", to);
        answer.addProperty("has_more", to < all.size() ? 1 : 0);
        return answer;
    }

    // ---- HTTP plumbing ----

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(Map<String, String> p, String key, long fallback) {
        try {
            return Long.parseLong(p.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the developer's mock server (AnyDoor, "arena") ----
    // One channel whose tree holds mock scenes: a leaf's net models name the API paths it mocks
    // and the id (url_path_id) of the answer this server keeps for each.

    private static final String ARENA_CHANNEL = "ch_feed";

    private JsonObject arenaChannels() {
        JsonObject answer = ok();
        JsonArray channels = new JsonArray();
        JsonObject channel = new JsonObject();
        channel.addProperty("channel_id", ARENA_CHANNEL);
        channel.addProperty("name", "Feed scenes");
        channel.addProperty("type", "mock");
        channels.add(channel);
        answer.add("channels", channels);
        return answer;
    }

    /** A leaf that mocks the recommend feed with the answer kept as url_path_id. */
    private static JsonObject arenaLeaf(String name, String urlPathId, String route) {
        JsonObject netModel = new JsonObject();
        netModel.addProperty("url_path", "/ky/app/v1/feed/");
        netModel.addProperty("url_path_id", urlPathId);
        netModel.addProperty("map_type", 1);
        JsonArray netModels = new JsonArray();
        netModels.add(netModel);
        JsonObject scheme = new JsonObject();
        scheme.addProperty("path", route);
        JsonObject data = new JsonObject();
        data.add("scheme", scheme);
        data.add("net_models", netModels);
        JsonObject leaf = new JsonObject();
        leaf.addProperty("name", name);
        leaf.add("data", data);
        return leaf;
    }

    private static JsonObject arenaTree() {
        JsonArray scenes = new JsonArray();
        scenes.add(arenaLeaf("Two videos, no more", "feed_two", "//teen/main"));
        scenes.add(arenaLeaf("Empty feed", "feed_empty", "//teen/main"));
        JsonObject feed = new JsonObject();
        feed.addProperty("name", "Recommend feed");
        feed.add("children", scenes);
        JsonArray top = new JsonArray();
        top.add(feed);
        JsonObject root = new JsonObject();
        root.addProperty("name", "root");
        root.add("children", top);
        return root;
    }

    private JsonObject arenaRootNode(Map<String, String> p) {
        if (!ARENA_CHANNEL.equals(p.get("channel_id"))) {
            return error("unknown channel");
        }
        JsonObject answer = ok();
        answer.add("root_node", arenaTree());
        return answer;
    }

    /** node_id is the leaf's answer id (feed_two, feed_empty). */
    private JsonObject arenaLeafNode(Map<String, String> p) {
        String id = p.get("node_id");
        for (JsonElement scene : arenaTree().getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonArray("children")) {
            JsonObject leaf = scene.getAsJsonObject();
            String pathId = leaf.getAsJsonObject("data").getAsJsonArray("net_models").get(0)
                    .getAsJsonObject().get("url_path_id").getAsString();
            if (pathId.equals(id)) {
                JsonObject answer = ok();
                answer.add("node", leaf);
                return answer;
            }
        }
        return error("unknown node");
    }

    /** The kept answer of a mocked request: the feed's first two videos, or none; no more pages. */
    private JsonObject arenaMockData(Map<String, String> p) {
        String id = p.get("url_path_id");
        if (!"feed_two".equals(id) && !"feed_empty".equals(id)) {
            return null;
        }
        JsonObject answer = ok();
        JsonArray list = new JsonArray();
        if ("feed_two".equals(id)) {
            List<DataSet.Item> items = visibleItems();
            for (int i = 0; i < Math.min(2, items.size()); i++) {
                list.add(aweme(items.get(i)));
            }
        }
        answer.add("aweme_list", list);
        answer.addProperty("has_more", 0);
        answer.addProperty("cursor", 0);
        return answer;
    }

    private JsonObject arenaMapModel(Map<String, String> p) {
        return error("no map rule " + p.get("url_path_id"));
    }

    /** A scanned binding: node_id is a leaf's answer id, found in the one channel's tree. */
    private JsonObject arenaBindNode(Map<String, String> p) {
        if (arenaLeafNode(p).get("node") == null) {
            return error("unknown node");
        }
        JsonObject info = new JsonObject();
        info.addProperty("channel_id", ARENA_CHANNEL);
        info.addProperty("channel_name", "Feed scenes");
        JsonArray paths = new JsonArray();
        paths.add("Recommend feed");
        paths.add("feed_two".equals(p.get("node_id")) ? "Two videos, no more" : "Empty feed");
        info.add("node_paths", paths);
        JsonObject answer = ok();
        answer.add("bind_info", info);
        return answer;
    }

    private JsonObject arenaCodeContent(Map<String, String> p) {
        JsonObject answer = ok();
        answer.addProperty("code_content", "");
        return answer;
    }
}
