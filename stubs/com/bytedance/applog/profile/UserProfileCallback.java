// Stand-in for the applog SDK's user-profile callback (maker's SDK, not served by any registry).
package com.bytedance.applog.profile;

public interface UserProfileCallback {
    void onSuccess();

    void onFail(int errCode);
}
