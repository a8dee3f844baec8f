/*
 * Paired start and end callbacks that both carry a numeric id and a session id string.
 */
package com.bytedance.applog;

/** Hears AppLog sessions start and end. */
public interface ISessionObserver {
    void onSessionStart(long id, String sessionId);

    void onSessionTerminate(long id, String sessionId);
}
