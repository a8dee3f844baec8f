/*
 * Stateless static helpers for text checks, stream reading and url building. getBaseUrlAndPath
 * splits a url into base and path. composeUrl joins a base and a path. replacePathParamsWithQuery
 * fills "{name}" placeholders from a query map.
 */
package com.bytedance.rpc.internal;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

/** String, url and stream helpers of the RPC layer. */
public final class RpcUtils {
    /**
     * Shared zero-length arrays that callers can use instead of allocating new ones.
     */
    public static final Object[] EMPTY_OBJ_ARR = new Object[0];
    public static final String[] EMPTY_STR_ARR = new String[0];

    private RpcUtils() {
    }

    /** Null, empty or blank. */
    public static boolean isInvisible(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isVisible(CharSequence s) {
        return !isInvisible(s);
    }

    /** Visible and not the text "null". */
    public static boolean isVisibleUnNull(String s) {
        return isVisible(s) && !"null".equalsIgnoreCase(s.trim());
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads to the end in 4096-byte chunks and decodes all bytes at once, so a multi-byte
     * character split across chunks still decodes. The stream is left open.
     */
    public static String toString(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString(charset);
    }

    /** Splits "scheme://host[:port]/path?q" into {"scheme://host[:port]", "/path?q"}. */
    public static String[] getBaseUrlAndPath(String url) {
        if (url == null) {
            return new String[]{"", ""};
        }
        int scheme = url.indexOf("://");
        int slash = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        if (scheme < 0 && url.startsWith("/")) {
            return new String[]{"", url};
        }
        if (slash < 0) {
            return new String[]{url, ""};
        }
        return new String[]{url.substring(0, slash), url.substring(slash)};
    }

    /** Joins a base url and a path with exactly one '/' between; a full url path wins. */
    public static String composeUrl(String baseUrl, String path) {
        if (isInvisible(path)) {
            return baseUrl == null ? "" : baseUrl;
        }
        if (path.contains("://") || isInvisible(baseUrl)) {
            return path;
        }
        boolean baseSlash = baseUrl.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return baseUrl + path.substring(1);
        }
        return baseSlash || pathSlash ? baseUrl + path : baseUrl + "/" + path;
    }

    /**
     * Puts each "{name}" of the path's value from queries (url-encoded unless it is the whole
     * path, e.g. GeneralService's "{url}"); with remove, used entries leave the query map.
     */
    public static String replacePathParamsWithQuery(String path, Map<String, String> queries, boolean remove) {
        if (path == null || queries == null || path.indexOf('{') < 0) {
            return path;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < path.length()) {
            int open = path.indexOf('{', i);
            int close = open < 0 ? -1 : path.indexOf('}', open);
            // An unclosed brace copies the rest literally, so "/a/{b" stays "/a/{b".
            if (open < 0 || close < 0) {
                sb.append(path, i, path.length());
                break;
            }
            sb.append(path, i, open);
            String name = path.substring(open + 1, close);
            // A name missing from the map becomes the empty string.
            String value = remove ? queries.remove(name) : queries.get(name);
            if (value == null) {
                value = "";
            }
            // When the placeholder is the whole path, the value goes in raw, keeping its "://" and
            // slashes. Otherwise "/user/{id}" with id "a b" gives "/user/a+b".
            boolean whole = open == 0 && close == path.length() - 1;
            try {
                sb.append(whole ? value : URLEncoder.encode(value, "UTF-8"));
            } catch (IOException e) {
                sb.append(value);
            }
            i = close + 1;
        }
        return sb.toString();
    }
}
