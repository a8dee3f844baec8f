/*
 * Hook that examines a JSON payload with the install configuration and a request callback,
 * answering with a boolean.
 */
package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.InstallConfig;
import com.bytedance.bdinstall.request.RequestCallback;

import org.json.JSONObject;

public interface EventInterceptor {
    boolean intercept(JSONObject json, InstallConfig installConfig, RequestCallback requestCallback);
}
