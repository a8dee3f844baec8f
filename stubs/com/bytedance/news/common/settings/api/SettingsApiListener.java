// Stand-in for the remote-settings SDK's request listener (maker's SDK, not served by any
// registry); the app's listener overrides nothing.
package com.bytedance.news.common.settings.api;

public interface SettingsApiListener {
}
