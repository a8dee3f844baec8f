/*
 * A replaceable install component with a start hook, service substitution and access to the
 * new-user-mode API.
 */
package com.bytedance.bdinstall.service;

/** A pluggable part of the install SDK. */
public interface InstallService {
    void start();

    /** The service to use in place of t (for the class cls), or t itself. */
    <T> T tryReplaceService(Class<T> cls, T t);

    NUModeApi getApi();
}
