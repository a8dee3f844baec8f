/*
 * Collects event codes with extra text per tag and turns a tag's collected entries into a single
 * JSON string on flush. addEvent and flushEvents share the static eventCache, which keeps lists
 * for the four most recently used tags only. Each tag's list holds at most 16 entries, distinct by
 * code. flushEvents empties the tag's list after reading it, so the next flush of the same tag
 * returns an empty string until new events arrive.
 */
package com.ss.android.ugc.playerkit.event;

import android.text.TextUtils;

import androidx.collection.LruCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 播放器内部代码事件上报收集器
 *
 */

public final class EventReporter {

    public static boolean enabled = false;
    public static boolean debug = false;

    /**
     * Capacity 4 counts tags: adding a fifth tag evicts the least recently used tag's list and its
     * pending events.
     */
    private static volatile LruCache<String, List<CodeEntry>> eventCache = new LruCache<>(4);
    public static volatile String currentTag;

    /**
     * 收集事件, fire and forget
     */
    public static void addEvent(String tag, int code, String extra) {
        // An event with an empty tag or an empty extra is dropped without notice.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(extra)) {
            List<CodeEntry> entries = eventCache.get(tag);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
                eventCache.put(tag, entries);
            }
            // Once a tag holds 16 entries, further events are dropped. Because CodeEntry equality
            // compares only the code, a later event with the same code but a different extra is
            // ignored and the first extra is kept.
            if (entries.size() < 16) {
                CodeEntry entry = new CodeEntry(code, extra);
                if (!entries.contains(entry)) {
                    entries.add(entry);
                }
            }
        }
    }

    /**
     * 此处拼出code&extra,如果cache中没有数据，则返回空串
     */
    public static String flushEvents(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        List<CodeEntry> entries = eventCache.get(tag);
        if (entries == null || entries.isEmpty()) {
            return "";
        }
        // The loop appends all but the last entry followed by a comma, and the last entry is added
        // with the closing bracket. For entries (1,"a") and (2,"b"), codes becomes [1,2] and extra
        // becomes the string "[a,b]", which is plain text, not a JSON array.
        CodeEntry[] codeEntries = entries.toArray(new CodeEntry[entries.size()]);
        JSONArray codes = new JSONArray();
        JSONObject codeInfos = new JSONObject();
        try {
            StringBuilder extras = new StringBuilder("[");
            for (int i = 0; i < codeEntries.length - 1; i++) {
                codes.put(codeEntries[i].code);
                extras.append(codeEntries[i].extra).append(",");
            }
            codes.put(codeEntries[codeEntries.length - 1].code);
            extras.append(codeEntries[codeEntries.length - 1].extra).append("]");
            // The list is emptied before the result is assembled, so these events are consumed
            // whether or not the puts below succeed.
            entries.clear();
            codeInfos.put("codes", codes);
            codeInfos.put("extra", extras.toString());
        } catch (Exception e) {
        }
        // An exception in the block is swallowed and the output holds only the keys set before it,
        // possibly just "{}".
        return codeInfos.toString();
    }

    public static void logEvent(String tag, String message) {
    }

    public static class CodeEntry {
        int code;
        String extra;

        CodeEntry(int code, String extra) {
            this.code = code;
            this.extra = extra;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) { return true; }
            if (o == null || getClass() != o.getClass()) { return false; }
            final CodeEntry codeEntry = (CodeEntry)o;
            // Only the code is compared and hashCode returns the code, so entries differing only
            // in extra are treated as duplicates by the contains check in addEvent.
            return code == codeEntry.code;
        }

        @Override
        public int hashCode() {
            return code;
        }
    }
}
