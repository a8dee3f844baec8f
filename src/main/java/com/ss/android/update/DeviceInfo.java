/*
 * Reads device details for the updater: the Wi-Fi network name and a CPU ABI string that is
 * computed once and kept in a static field.
 */
package com.ss.android.update;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;

/**
 * ssl-updater 用得到的Device Information相关功能在此。
 */
public class DeviceInfo {

  public static String getWifiSsid(Context context) {
    // Returns "" rather than null when there is no context, the device is not on Wi-Fi, or the
    // lookup throws.
    if (context == null) {
      return "";
    }
    if (!NetworkUtils.isWifiConnected(context)) {
      return "";
    }
    try {
      WifiManager wifiManager = (WifiManager) context
          .getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = wifiManager.getConnectionInfo();
      return info.getSSID();
    } catch (Throwable t) {
      return "";
    }
  }

  private static String cachedAbi;

  public static String getCpuAbi() {
    if (cachedAbi == null) {
      try {
        StringBuilder sb = new StringBuilder();
        // Lollipop and later join all supported ABIs with ", ", e.g. "arm64-v8a, armeabi-v7a";
        // otherwise the single CPU_ABI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
          for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
            sb.append(Build.SUPPORTED_ABIS[i]);
            if (i != Build.SUPPORTED_ABIS.length - 1) {
              sb.append(", ");
            }
          }
        } else {
          sb = new StringBuilder(Build.CPU_ABI);
        }
        // An empty result or any exception stores "unknown", so the value is never computed again.
        if (TextUtils.isEmpty(sb.toString())) {
          cachedAbi = "unknown";
        } else {
          cachedAbi = sb.toString();
        }

      } catch (Exception e) {
        cachedAbi = "unknown";

      }

    }

    return cachedAbi;
  }
}
