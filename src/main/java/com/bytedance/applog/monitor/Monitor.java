/*
 * Defines the terms of the self-monitor: which data is counted (Key), at which stage (State), and
 * a Record holding one count. Each State other than monitor_default has a today form and an _old
 * form, and the two helpers convert between them by name.
 */
package com.bytedance.applog.monitor;

/** What AppLog's self-monitor counts: a kind of data (Key) in a stage of its life (State). */
public final class Monitor {
    /** The number of keys: the size of the per-key record arrays. */
    public static final int COUNT_KEY = Key.values().length;

    private Monitor() {
    }

    public enum Key {
        monitor_default, event, event_v3, log_data, launch, terminate, page
    }

    /**
     * A stage counts today (init .. success) or before today (the _old twin of each); a day's
     * records move to the _old twin once the day has passed.
     */
    public enum State {
        monitor_default, init, f_block, f_filter, success,
        init_old, f_block_old, f_filter_old, success_old;

        /** The state of an ordinal, or null for none. */
        public static State getStateById(int id) {
            State[] all = values();
            // Ordinals 0 through 8 map to states; any other id, including a negative one, gives
            // null.
            return id >= 0 && id < all.length ? all[id] : null;
        }

        /** Today's twin of a state (itself for today's), null for none or the default. */
        public static State getTodayState(State state) {
            if (state == null || state == monitor_default) return null;
            String name = state.name();
            // Strips the four-letter suffix "_old", so success_old gives success.
            return name.endsWith("_old") ? valueOf(name.substring(0, name.length() - 4)) : state;
        }

        /** The before-today twin of a state (itself for an old one), null for none or the default. */
        public static State getOldState(State state) {
            if (state == null || state == monitor_default) return null;
            String name = state.name();
            // Appends "_old", so f_filter gives f_filter_old. Every today state has such a twin,
            // so valueOf always finds one.
            return name.endsWith("_old") ? state : valueOf(name + "_old");
        }
    }

    /** The count (and summed duration, -1 for none) of one key in one state, as of a day (ts). */
    public static class Record {
        public long ts;
        /**
         * total and duration start at 0 until they are set.
         */
        public int total;
        public long duration;

        public Record() {
            this(System.currentTimeMillis());
        }

        public Record(long ts) {
            this.ts = ts;
        }
    }
}
