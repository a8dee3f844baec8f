package com.bytedance.applog.monitor;

/** What AppLog's self-monitor counts: a kind of data (Key) in a stage of its life (State). */
public final class Monitor {
    private Monitor() {
    }

    public enum Key {
        monitor_default, event, event_v3, log_data, launch, terminate, page
    }

    public enum State {
        monitor_default, init, f_block, f_filter, success
    }
}
