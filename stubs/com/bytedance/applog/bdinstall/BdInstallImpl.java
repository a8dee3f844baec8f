// Stand-in for the applog SDK's device-registration bridge (maker's SDK, not served by any
// registry): hands on to BDInstall, keeps header fields the host adds.
package com.bytedance.applog.bdinstall;

import android.accounts.Account;
import android.content.Context;

import com.bytedance.bdinstall.BDInstall;
import com.bytedance.bdinstall.InstallInfo;
import com.bytedance.bdinstall.newuser.NewUserModeInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BdInstallImpl implements IBdInstallService {
    private final Map<String, Object> headerInfo = new ConcurrentHashMap<>();
    private volatile boolean newUserMode;

    @Override
    public void start(Context context, String aid, String channel) {
        BDInstall.start(context, aid, channel);
    }

    @Override
    public InstallInfo getInstallInfo() {
        return BDInstall.getInstallInfo();
    }

    @Override
    public void setHeaderInfo(HashMap<String, Object> info) {
        for (Map.Entry<String, Object> entry : info.entrySet()) {
            if (entry.getValue() == null) {
                headerInfo.remove(entry.getKey());
            } else {
                headerInfo.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void removeHeaderInfo(String key) {
        headerInfo.remove(key);
    }

    @Override
    public Map<String, Object> getHeaderInfo() {
        return new HashMap<>(headerInfo);
    }

    @Override
    public void setUserAgent(Context context, String ua) {
        headerInfo.put("user_agent", ua);
    }

    @Override
    public boolean manualActivate() {
        return BDInstall.getInstallInfo() != null;
    }

    @Override
    public void setAccount(Account account) {
    }

    @Override
    public boolean isNewUserMode(Context context) {
        return newUserMode;
    }

    @Override
    public void setNewUserMode(Context context, boolean newUser) {
        newUserMode = newUser;
    }

    @Override
    public NewUserModeInfo newUserMode(Context context) {
        return new NewUserModeInfo(newUserMode);
    }

    @Override
    public boolean isNewUserAvailable() {
        return true;
    }

    @Override
    public void setAppTrack(Context context, JSONObject trackInfo) {
        headerInfo.put("app_track", trackInfo.toString());
    }
}
