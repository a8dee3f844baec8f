// Stand-in for the remote-settings SDK's update callback (maker's SDK, not served by any
// registry); the app's callback overrides nothing.
package com.bytedance.news.common.settings.api;

public interface SettingsCallback {
}
