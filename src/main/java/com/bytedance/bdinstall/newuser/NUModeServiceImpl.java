/*
 * Runs a debug "new user" mode whose settings live as one JSON string in the
 * "debug_new_user_mode_sp" preferences, with NewUserModeStore as the source when that string is
 * empty. The constructor loads the settings and, in auto mode, wipes the stored state first.
 * start() decides whether requests should be marked with a new_user_mode flag and registers for
 * install events. The first event clears that flag. While the mode is on, tryReplaceService hands
 * out a SpStorage and a DeviceIdProvider backed by the debug preferences instead of the usual
 * services. setNUMode returns an editor whose apply() writes new settings through applyAction.
 */
package com.bytedance.bdinstall.newuser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bytedance.bdinstall.BDInstall;
import com.bytedance.bdinstall.InstallInfo;
import com.bytedance.bdinstall.InstallLogger;
import com.bytedance.bdinstall.NewUserModeStore;
import com.bytedance.bdinstall.StringUtils;
import com.bytedance.bdinstall.event.EventBus;
import com.bytedance.bdinstall.event.EventCallback;
import com.bytedance.bdinstall.event.model.InstallEvent;
import com.bytedance.bdinstall.service.DeviceParameter;
import com.bytedance.bdinstall.service.InstallService;
import com.bytedance.bdinstall.service.NUModeApi;
import com.bytedance.bdinstall.storage.SpStorage;
import com.bytedance.bdinstall.storage.Storage;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NUModeServiceImpl implements EventCallback<InstallEvent>, InstallService, NUModeApi {
    private final Context mContext;
    private final SpStorage cache;
    private final DeviceIdProvider parameter;
    private boolean isNewUserMode = false;
    private boolean isAutoMode;
    private ConcurrentHashMap<String, String> customParams;
    /**
     * True from start() until the first InstallEvent; addNewUserModeExtra only tags requests while
     * it is set.
     */
    private boolean needAddHeader;

    public NUModeServiceImpl(Context context) {
        this.customParams = new ConcurrentHashMap();
        this.mContext = context;
        this.cache = new SpStorage(context,
                context.getSharedPreferences("debug_new_user_mode_sp", 0));
        this.parameter = new DeviceIdProvider(context, this.cache);

        // Must run before the mode check below, because the flags stay false until the JSON has
        // been read.
        this.resolveData();
        if (this.isNewUserMode && this.isAutoMode) {
            this.clearCache();
        }

    }

    @Override
    public void start() {
        if (this.isNewUserMode && this.isAutoMode) {
            this.needAddHeader = true;
            InstallLogger.log("新用户自动模式");
        }

        // In new-user mode the flag is also set when the install info, device id or install id is
        // missing, even if auto mode is off.
        if (this.isNewUserMode) {
            InstallInfo installInfo = BDInstall.getInstallInfo();
            if (installInfo == null || StringUtils.isEmpty(installInfo.getDid())
                    || StringUtils.isEmpty(installInfo.getIid())) {
                this.needAddHeader = true;
                InstallLogger.log("新用户模式，没有did");
            } else {
                InstallLogger.log("新用户模式，有did");
            }
        }

        // Registering last means onCall can only clear needAddHeader after it has been decided
        // above.
        EventBus.register(this);
    }

    private void save(String json) {
        SharedPreferences preferences =
                this.mContext.getSharedPreferences("debug_new_user_mode_sp", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("new_user_mode_json_str", json);
        // commit writes synchronously, so the string is on disk before the constructor goes on to
        // clearCache.
        editor.commit();
    }

    private void resolveData() {
        String json = this.getLocalData();
        // A missing local string falls back to NewUserModeStore, and the result is saved back so
        // later launches read it locally.
        if (TextUtils.isEmpty(json)) {
            json = NewUserModeStore.loadNewUserModeJson(this.mContext);
        }

        try {
            // A parse failure is only logged; any flags set before the failure stay, and the same
            // json is still saved.
            this.fromJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.save(json);
    }

    private String getLocalData() {
        SharedPreferences preferences =
                this.mContext.getSharedPreferences("debug_new_user_mode_sp", 0);
        return preferences.getString("new_user_mode_json_str", "");
    }

    private void fromJson(String json) throws JSONException {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            this.isNewUserMode = object.optBoolean("is_new_user_mode", false);
            this.isAutoMode = object.optBoolean("auto_mode", false);
            String customParam = object.optString("debug_custom_param", "");
            // debug_custom_param holds JSON text inside a string. If the key is absent, optString
            // returns "" and new JSONObject("") throws, after both flags are already set.
            JSONObject customParamObject = new JSONObject(customParam);
            Iterator keys = customParamObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = customParamObject.optString(key);
                // Entries are added to the existing map, so keys already present are kept or
                // overwritten and never removed.
                this.customParams.put(key, value);
            }

        }
    }

    @Override
    public boolean isNewUserMode() {
        return this.isNewUserMode;
    }

    @Override
    public void addNewUserModeExtra(JSONObject extra) {
        if (this.isNewUserMode) {
            // Adds "new_user_mode":1 only when the mode is on and start() or a later check has not
            // cleared the header flag.
            if (this.needAddHeader && extra != null) {
                try {
                    extra.put("new_user_mode", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isSupport() {
        return true;
    }

    @Override
    public <T> T tryReplaceService(Class<T> cls, T t) {
        // When the mode is off, the caller's service is returned unchanged; when it is on, Storage
        // is swapped for the debug SpStorage and DeviceParameter for the DeviceIdProvider.
        if (!this.isNewUserMode) {
            return t;
        } else if (t instanceof Storage) {
            return (T) this.cache;
        } else
            return t instanceof DeviceParameter ? (T) this.parameter : t;
    }

    // Wipes local state, cookies and the saved token so the app starts as a new user
    private void clearCache() {
        // Every debug preference except the mode JSON is removed, so the settings survive while
        // the ids and values kept by cache are reset.
        SharedPreferences cookie = this.mContext.getSharedPreferences("debug_new_user_mode_sp", 0);
        SharedPreferences.Editor editor = cookie.edit();
        Iterator keys = cookie.getAll().keySet().iterator();

        // The inner do-while skips the "new_user_mode_json_str" key and the outer loops remove
        // each other key. Once the keys run out, the edits are applied, web cookies are removed
        // (API 21+), "cookieStore" is cleared, "X-Tt-Token" is set to "", and the method returns.
        while (true) {
            while (true) {
                String key;
                do {
                    if (!keys.hasNext()) {
                        editor.apply();
                        if (Build.VERSION.SDK_INT >= 21) {
                            CookieManager.getInstance().removeAllCookies(null);
                        }

                        SharedPreferences params = this.mContext.getSharedPreferences("cookieStore", 0);
                        SharedPreferences.Editor editor1 = params.edit();
                        editor1.clear();
                        editor1.apply();
                        SharedPreferences sp =
                                this.mContext.getSharedPreferences("tt_new_token_save_sp", 0);
                        SharedPreferences.Editor spEditor = sp.edit();
                        spEditor.putString("X-Tt-Token", "");
                        spEditor.apply();
                        return;
                    }

                    key = (String) keys.next();
                } while (TextUtils.equals(key, "new_user_mode_json_str"));

                editor.remove(key);
            }
        }
    }

    /**
     * Fields are set from the editor before saving; the editor's map object itself becomes
     * customParams. If toJson fails, an empty string is saved to both stores.
     */
    void applyAction(NuModeEditor editor) {
        this.isNewUserMode = editor.newUserMode;
        this.isAutoMode = editor.autoMode;
        this.customParams = editor.customParams;
        String json = "";

        try {
            json = editor.toJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            this.save(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NewUserModeStore.saveNewUserModeJson(this.mContext, json);
    }

    /**
     * Any install event, whatever its contents, ends the request tagging started in start().
     */
    @Override
    public void onCall(InstallEvent event) {
        this.needAddHeader = false;
    }

    @Override
    public NuModeApplier setNUMode(boolean enable) {
        return new NuModeEditor(this.mContext, enable, this);
    }

    /**
     * A null key returns "" rather than defaultValue; a missing or empty value returns
     * defaultValue.
     */
    public String getCustomParam(String key, String defaultValue) {
        if (key == null) {
            return "";
        } else {
            String param = (String) this.customParams.get(key);
            return TextUtils.isEmpty(param) ? defaultValue : param;
        }
    }

    public boolean isAutoMode() {
        return this.isAutoMode;
    }

    @Override
    public void mapCustomParams(Map<String, String> map) {
        // Custom params are copied only when both new-user and auto mode are on; existing map
        // entries with the same keys are overwritten.
        if (this.isNewUserMode) {
            if (this.isAutoMode) {
                map.putAll(this.customParams);
            }
        }
    }

    @Override
    public NUModeApi getApi() {
        return this;
    }
}
