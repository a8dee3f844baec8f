/*
 * Callback that AppLog queries for a version string, keyed by a user id.
 */
package com.bytedance.applog;

/** Supplies the A/B test version string for a user. */
public interface IAbSdkVersion {
    String getAbSdkVersion(String userId);
}
