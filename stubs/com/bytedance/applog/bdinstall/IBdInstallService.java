// Stand-in for the applog SDK's bridge to device registration (maker's SDK, not served by any
// registry).
package com.bytedance.applog.bdinstall;

import android.accounts.Account;
import android.content.Context;

import com.bytedance.bdinstall.InstallInfo;
import com.bytedance.bdinstall.newuser.NewUserModeInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface IBdInstallService {
    /** Registers the device (ids loaded or created) for the app id and channel. */
    void start(Context context, String aid, String channel);

    InstallInfo getInstallInfo();

    void setHeaderInfo(HashMap<String, Object> info);

    void removeHeaderInfo(String key);

    Map<String, Object> getHeaderInfo();

    void setUserAgent(Context context, String ua);

    boolean manualActivate();

    void setAccount(Account account);

    boolean isNewUserMode(Context context);

    void setNewUserMode(Context context, boolean newUser);

    NewUserModeInfo newUserMode(Context context);

    boolean isNewUserAvailable();

    void setAppTrack(Context context, JSONObject trackInfo);
}
