/*
 * Carries requested new-user mode settings from NUModeServiceImpl.setNUMode back to the service.
 * apply() first persists them through applyAction and then runs "pm clear" on the app's own
 * package.
 */
package com.bytedance.bdinstall.newuser;

import android.content.Context;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

class NuModeEditor implements NuModeApplier {
    private final Context context;
    boolean newUserMode;
    boolean autoMode;
    ConcurrentHashMap<String, String> customParams = new ConcurrentHashMap();
    private final NUModeServiceImpl service;

    NuModeEditor(Context context, boolean enable, NUModeServiceImpl service) {
        this.context = context;
        this.newUserMode = enable;
        this.service = service;
    }

    @Override
    public void apply() {
        // The settings are handed to the service before the package-clear command is started.
        this.service.applyAction(this);
        // Clear the app's data so it restarts with the new mode
        Runtime runtime = Runtime.getRuntime();
        String cmd = "pm clear " + this.context.getPackageName();

        try {
            runtime.exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the same layout fromJson reads: custom params become a JSON string nested in the
     * root, so {a:"1"} is stored as "debug_custom_param":"{\"a\":\"1\"}".
     */
    String toJson() throws JSONException {
        JSONObject objects = new JSONObject();
        Iterator iterator = this.customParams.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            objects.put((String) entry.getKey(), entry.getValue());
        }

        JSONObject root = new JSONObject();
        root.put("is_new_user_mode", this.newUserMode);
        root.put("auto_mode", this.autoMode);
        root.put("debug_custom_param", objects.toString());
        return root.toString();
    }
}
