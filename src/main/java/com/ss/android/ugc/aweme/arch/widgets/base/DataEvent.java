/*
 * Holds a DataCenter key and its value for observers; getValue casts unchecked to the caller's
 * type and returns null for a null value.
 */
package com.ss.android.ugc.aweme.arch.widgets.base;

import androidx.annotation.NonNull;

public class DataEvent {
    private String key;
    private Object value;

    public DataEvent(@NonNull String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public @NonNull
    String getKey() {
        return key;
    }

    public <T> T getValue() {
        if (value == null) {
            return null;
        }
        return  (T)value;
    }
}
