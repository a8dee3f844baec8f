// Stands in for the A/B SDK's data center reader: typed reads of experiment values by key; no
// registry serves it.
package com.bytedance.ies.abmock.datacenter;

import com.google.gson.JsonElement;

public interface DataCenterReader {
    int getValue(String key, int def);

    boolean getValue(String key, boolean def);

    long getValue(String key, long def);

    double getValue(String key, double def);

    float getValue(String key, float def);

    String getValue(String key, String def);

    <T> T getValue(String key, Class<T> type);

    String[] getStringArray(String key);

    JsonElement getJson(String key);
}
