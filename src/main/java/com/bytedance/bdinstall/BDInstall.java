/*
 * Creates and keeps this install's identifiers. start() reads them from the bdinstall_ids
 * preferences, generates random ones on the first launch, and caches them in sInstallInfo for the
 * process. putCommonParams, addNetCommonParams and getRequestHeader read that cache, so before
 * start() they add no ids. The app id and channel come from the latest start() call, and an
 * optional provider can add or replace params at each level.
 */
package com.bytedance.bdinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.bdinstall.props.UdidUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Device registration: the device id, install id and udids of this install, created once and
 * kept on the device, and the common params (ids, app id, channel, device fields) that requests
 * and events carry.
 */
public final class BDInstall {
    private static final String SP_NAME = "bdinstall_ids";
    private static volatile InstallInfo sInstallInfo;
    private static volatile String sAid = "";
    private static volatile String sChannel = "";
    private static volatile boolean sNewUserFirstLaunch;
    private static volatile LevelParamsProvider sExtraParams;

    private BDInstall() {
    }

    /** Loads this install's ids, creating and storing them on the first launch. */
    public static synchronized InstallInfo start(Context context, String aid, String channel) {
        // The app id and channel are updated on every call, even when the ids are already cached.
        sAid = aid != null ? aid : "";
        sChannel = channel != null ? channel : "";
        if (sInstallInfo != null) {
            return sInstallInfo;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String did = sp.getString("device_id", null);
        // Only a missing or empty stored device id counts as a first launch, and only then are new
        // ids written.
        if (TextUtils.isEmpty(did)) {
            sNewUserFirstLaunch = true;
            SecureRandom random = new SecureRandom();
            // Masking off the sign bit gives a value of 0 or more, and the remainder is below
            // 8e18. Adding 1e18 gives a 19-digit number from 1000000000000000000 to
            // 8999999999999999999, which stays below Long.MAX_VALUE and can't overflow.
            did = String.valueOf(1_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L);
            String iid = String.valueOf(1_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L);
            sp.edit()
                    .putString("device_id", did)
                    .putString("install_id", iid)
                    .putString("ssid", UUID.randomUUID().toString())
                    .putString("clientudid", UUID.randomUUID().toString())
                    .apply();
        }
        String openUdid = UdidUtils.getUdid(context);
        // apply() updates the in-memory preferences at once, so reading back here sees ids written
        // just above.
        sInstallInfo = new InstallInfo(sp.getString("device_id", ""), sp.getString("install_id", ""),
                sp.getString("ssid", ""), sp.getString("clientudid", ""), openUdid);
        return sInstallInfo;
    }

    public static InstallInfo getInstallInfo() {
        return sInstallInfo;
    }

    public static boolean isNewUserFirstLaunch() {
        return sNewUserFirstLaunch;
    }

    public static void setCommonExtraParam(LevelParamsProvider provider) {
        sExtraParams = provider;
    }

    /** The common params at a level: ids always; app and device fields from L1 on. */
    public static void putCommonParams(Context context, Map<String, String> params, boolean post, Level level) {
        InstallInfo info = sInstallInfo;
        if (info != null) {
            putIfSet(params, "device_id", info.getDid());
            putIfSet(params, "iid", info.getIid());
            // At L0 only the device and install ids are added; every other level also gets the
            // udids.
            if (level != Level.L0) {
                putIfSet(params, "openudid", info.getOpenUdid());
                putIfSet(params, "clientudid", info.getClientUdid());
            }
        }
        if (level != Level.L0) {
            putIfSet(params, "aid", sAid);
            putIfSet(params, "channel", sChannel);
            params.put("device_platform", "android");
            params.put("os_version", String.valueOf(Build.VERSION.RELEASE));
            params.put("device_type", String.valueOf(Build.MODEL));
        }
        LevelParamsProvider extra = sExtraParams;
        if (extra != null) {
            HashMap<String, String> more = extra.getParamsForLevel(level);
            if (more != null) {
                // Provider params go in last, so they replace any common param with the same key.
                params.putAll(more);
            }
        }
    }

    /** The url with the common params added to its query (params it already has are kept). */
    public static String addNetCommonParams(Context context, StringBuilder urlBuilder, boolean post, Level level) {
        Map<String, String> params = new LinkedHashMap<>();
        putCommonParams(context, params, post, level);
        Uri uri = Uri.parse(urlBuilder.toString());
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A key already in the url's query keeps its value and isn't added again. The
            // LinkedHashMap appends the remaining params in insertion order.
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    public static Map<String, String> getRequestHeader() {
        Map<String, String> header = new HashMap<>();
        InstallInfo info = sInstallInfo;
        if (info != null) {
            // Before start() the header is empty.
            header.put("X-SS-DID", info.getDid());
        }
        return header;
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        // Null or empty values are skipped, so an absent id never overwrites a param or appears as
        // an empty one.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
