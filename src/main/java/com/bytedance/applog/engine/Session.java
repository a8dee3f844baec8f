/*
 * Holds the process-wide session. start() numbers each new session from 1 and gives it a random
 * UUID string; before any start the number is 0 and the id is null.
 */
package com.bytedance.applog.engine;

import java.util.UUID;

/** The current AppLog session: its id, and the user id events are stamped with. */
public final class Session {
    public static volatile long sUserId;

    private static long sCounter;
    private static volatile String sSessionId;
    private static volatile long sId;

    private Session() {
    }

    static synchronized String start() {
        sId = ++sCounter;
        sSessionId = UUID.randomUUID().toString();
        return sSessionId;
    }

    static long currentId() {
        return sId;
    }

    static String getSessionId() {
        return sSessionId;
    }
}
