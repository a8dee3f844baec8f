/*
 * Looks up server-sent settings for a settings class: the class's SettingsKey annotation supplies
 * the key, and the shared DataCenter singleton supplies the value. keyOf is the single gate, so
 * each getter turns a missing annotation into its empty answer before it touches the data center.
 * getValue flattens the stored JSON into plain Java values, so callers never handle Gson types.
 */
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.datacenter.DataCenter;
import com.bytedance.ies.abmock.settings.SettingsKey;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Reads a server setting by the class that names it (its {@link SettingsKey}) from the data
 * center. A class without the annotation, or a key the server never sent, reads as false / null.
 */
public class SettingsManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    private static String keyOf(Class<?> settingsClass) {
        SettingsKey key = settingsClass.getAnnotation(SettingsKey.class);
        return key == null ? null : key.value();
    }

    public boolean getBoolean(Class<?> settingsClass) {
        String key = keyOf(settingsClass);
        // Stops before the lookup when there is no key; otherwise false is passed as the default
        // value for the lookup.
        return key != null && DataCenter.getInstance().getValue(key, false);
    }

    /**
     * The setting as the server sent it: a String[] for a list, a Boolean, Number or String for a
     * single value, null when absent.
     */
    public Object getValue(Class<?> settingsClass) {
        String key = keyOf(settingsClass);
        if (key == null) {
            return null;
        }
        JsonElement value = DataCenter.getInstance().getValue(key, JsonElement.class);
        // A JSON null is treated like an absent key, so callers see a single null case.
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            String[] items = new String[array.size()];
            for (int i = 0; i < items.length; i++) {
                // Each element goes through getAsString, so numbers and booleans become their
                // text: [1, true] gives {"1", "true"}. A JSON null element stays null.
                items[i] = array.get(i).isJsonNull() ? null : array.get(i).getAsString();
            }
            return items;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                // The concrete Number class is not fixed here, so callers should read it through
                // Number's conversion methods.
                return primitive.getAsNumber();
            }
            return primitive.getAsString();
        }
        // Only a JSON object can reach this line, and it is returned as its JSON text.
        return value.toString();
    }
}
