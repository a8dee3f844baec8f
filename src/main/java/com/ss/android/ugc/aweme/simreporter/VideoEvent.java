/*
 * The builder gathers values in a LinkedHashMap, and the event copies them once when it is built.
 * Building twice from one builder therefore gives two independent events, and later setter calls
 * don't change events already built. addParams writes into the event's own map, and getParams
 * hands out a read-only view that still shows later additions.
 */
package com.ss.android.ugc.aweme.simreporter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One play event of a video as the reporter sends it: its name and its params, the values its
 * builder was given (under snake_case keys) followed by the params added to it.
 */
public abstract class VideoEvent {
    private final String name;
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    protected VideoEvent(String name, Map<String, Object> values) {
        this.name = name;
        // The builder's insertion order is kept, so builder values come before added params, both
        // in getParams and in toString.
        params.putAll(values);
    }

    public String getName() {
        return name;
    }

    /** Adds (or overrides) params; null adds nothing. */
    public void addParams(Map<String, ?> extra) {
        if (extra != null) {
            params.putAll(extra);
        }
    }

    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    @Override
    public String toString() {
        // Prints the name followed by the map, e.g. video_buffering{mode=1, cached=0}.
        return name + params;
    }

    /** Collects the values of one event; each setter returns the builder itself. */
    public abstract static class Builder<B extends Builder<B, E>, E extends VideoEvent> {
        protected final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        protected B put(String key, Object value) {
            values.put(key, value);
            // The unchecked cast holds only while each subclass passes itself as B, as the event
            // builders here do.
            return (B) this;
        }

        public abstract E build();
    }
}
