// Stands in for the A/B SDK's data center: an in-memory store of experiment/setting values (as
// JSON) that the server would fill, with a set of blocked keys; no registry serves it.
package com.bytedance.ies.abmock.datacenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataCenter implements DataCenterReader {
    private static final DataCenter INSTANCE = new DataCenter();
    private final Gson gson = new Gson();
    private final Map<String, JsonElement> values = new ConcurrentHashMap<>();
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, gson.toJsonTree(value));
    }

    public void block(String key) {
        blocked.add(key);
    }

    public void clear() {
        values.clear();
        blocked.clear();
    }

    public boolean isBlocked(String key, boolean isAb) {
        return blocked.contains(key);
    }

    public int getInt(String key, int def, boolean fetchGroup) {
        return getValue(key, def);
    }

    public boolean getBoolean(String key, boolean def, boolean fetchGroup) {
        return getValue(key, def);
    }

    public <T> T getTypedValue(String key, boolean forceRefresh, boolean fetchGroup, Class<T> type) {
        return getValue(key, type);
    }

    public String[] getStringArray(String key, boolean forceRefresh) {
        return getStringArray(key);
    }

    private <T> T read(String key, T def, Class<T> type) {
        JsonElement e = values.get(key);
        return e == null ? def : gson.fromJson(e, type);
    }

    @Override public int getValue(String key, int def) { return read(key, def, Integer.class); }
    @Override public boolean getValue(String key, boolean def) { return read(key, def, Boolean.class); }
    @Override public long getValue(String key, long def) { return read(key, def, Long.class); }
    @Override public double getValue(String key, double def) { return read(key, def, Double.class); }
    @Override public float getValue(String key, float def) { return read(key, def, Float.class); }
    @Override public String getValue(String key, String def) { return read(key, def, String.class); }
    @Override public <T> T getValue(String key, Class<T> type) { return read(key, null, type); }
    @Override public String[] getStringArray(String key) { return read(key, null, String[].class); }
    @Override public JsonElement getJson(String key) { return values.get(key); }
}
