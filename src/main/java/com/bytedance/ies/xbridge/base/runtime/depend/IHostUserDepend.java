/*
 * Declares the user fields the host exposes, and asynchronous login and logout that report back
 * through their own success and failure callbacks.
 */
package com.bytedance.ies.xbridge.base.runtime.depend;

import android.app.Activity;
import java.util.Map;

/** The signed-in user as the host knows it, read by x.getUserInfo; x.login / x.logout. */
public interface IHostUserDepend {
    String getAvatarURL();
    String getBoundPhone();
    String getNickname();
    String getSecUid();
    String getUniqueID();
    String getUserId();
    boolean hasLogin();
    /**
     * Both take the calling activity and extra string params. The outcome arrives later through
     * the callback, not as a return value.
     */
    void login(Activity activity, LoginStatusCallback loginStatusCallback, Map<String, String> params);
    void logout(Activity activity, LogoutStatusCallback logoutStatusCallback, Map<String, String> params);

    interface LoginStatusCallback {
        void onSuccess();
        void onFail();
    }

    interface LogoutStatusCallback {
        void onSuccess();
        void onFail();
    }
}
