// Stand-in for the applog SDK's client event filter (maker's SDK, not served by any registry):
// an allow-list (isSuccessFlag true: only these events pass) or a block-list (false).
package com.bytedance.applog.filter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbstractEventFilter {
    private final Set<String> events;
    private final boolean allowList;

    protected AbstractEventFilter(Set<String> events, boolean allowList) {
        this.events = events;
        this.allowList = allowList;
    }

    public static AbstractEventFilter parseFilterFromClient(List<String> events, boolean isSuccessFlag) {
        if (events == null || events.isEmpty()) {
            return null;
        }
        return new AbstractEventFilter(new HashSet<>(events), isSuccessFlag);
    }

    /** Whether the event is kept. */
    public boolean filter(String eventName) {
        return events.contains(eventName) == allowList;
    }
}
