/*
 * Wraps the hooked method that returns a JSON config string, appending three fixed hosts to its
 * "bypass_boe_host_list" array and returning the re-serialized JSON; if parsing fails, the
 * original string from Origin.call() is returned unchanged.
 */
package com.ss.android.anywheredoor_ttnet.lancet;

import android.util.Log;

import androidx.annotation.Keep;

import me.ele.lancet.base.Origin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AnyDoorBoeByPassLancet {

    public static final String TAG = "Lancet: BypassBOE";

    public String getBypassBOEJsonLancet() {
        // result of the original method
        String str = (String) Origin.call();
        Log.d(TAG, "origin passList" + str);

        try {
            JSONObject jsonObject = new JSONObject(str);
            // The list is read as a string and then parsed again, so a missing key or an
            // unparsable value throws JSONException and the method falls back to returning str.
            JSONArray jsonArray = new JSONArray(jsonObject.getString("bypass_boe_host_list"));

            // 1. 中国区域 boe
            jsonArray.put("mock-proxy.example");
            // 2. 海外区域 boe
            jsonArray.put("mock-proxy-sg.example");
            // 3. sso boe
            jsonArray.put("sso.example");
            jsonObject.put("bypass_boe_host_list", jsonArray);

            Log.d(TAG, "AnyWhereDoor passList" + jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "BypassBoe String to JSONObject wrong");
        }
        return str;
    }
}
