// Stand-in for the network stack's exception helper (the maker's ttnet, not served): a(t) is the
// message of t and its causes, joined, for the failure report.
package com.bytedance.ttnet.i;

public final class f {
    private f() {
    }

    public static String a(Throwable t) {
        StringBuilder sb = new StringBuilder();
        for (Throwable c = t; c != null && sb.length() < 1024; c = c.getCause() == c ? null : c.getCause()) {
            if (c.getMessage() == null) continue;
            if (sb.length() > 0) sb.append(" <- ");
            sb.append(c.getMessage());
        }
        return sb.toString();
    }
}
