/*
 * Picks the bitrate variant a player should use for a media item and records the choice.
 * createConfig refreshes the selector config through BitrateSelectorHolder, sorts the item's
 * variants and measures network speed with fallbacks. It then asks the selector for a pick using
 * params from BitrateParamsBuilder, and may swap to another variant that is already well cached.
 * The pick is written to the media, its session and the session manager, optionally wrapped for
 * super resolution. Static fields, shared by all instances, keep the last good speed and a bounded
 * map of speeds per chosen URL key.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.ugc.aweme.bitrateselector.core.BitrateException;
import com.ss.android.ugc.aweme.bitrateselector.core.BitrateSelector;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateModel;
import com.ss.android.ugc.aweme.bitrateselector.core.model.SelectResult;
import com.ss.android.ugc.aweme.simkit.SimKit;
import com.ss.android.ugc.aweme.simkit.SimKitEnv;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlaybackHooks;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerFactory;
import com.ss.android.ugc.aweme.video.preload.PreloadCache;
import com.ss.android.ugc.aweme.video.preload.PreloadManager;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.superresolution.model.SuperResolutionItem;
import com.ss.android.ugc.video.bitrate.select.model.bean.IBitRate;
import com.ss.android.ugc.video.bitrate.select.model.bean.IGearBitRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

class BitrateSelectStrategy implements PlayerFactory {

    /**
     * Last positive speed seen, shared across instances, used when the monitor reports no speed.
     */
    private static int lastSpeed = -1;
    /**
     * Speed recorded when each URL key was chosen; a later cache-based switch to that key reuses
     * it as the current speed.
     */
    private static ConcurrentHashMap<String, Float> speedCache = new ConcurrentHashMap<>(50);
    /**
     * Insertion order of keys in speedCache, used to evict the oldest once the queue passes 50
     * entries.
     */
    private static ConcurrentLinkedQueue<String> recentUris = new ConcurrentLinkedQueue<>();

    private BitrateSelector selectorConfig;
    private BitrateSelectorHolder selector;
    private BitrateParamsBuilder paramsBuilder = new BitrateParamsBuilder();

    /**
     * With a null config the holder is never created and createConfig returns early; otherwise the
     * selector config is built once up front and its result ignored.
     */
    BitrateSelectStrategy(BitrateSelector selectorConfig) {
        this.selectorConfig = selectorConfig;
        if (selectorConfig != null) {
            selector = new BitrateSelectorHolder(selectorConfig);
            selector.select();
        }
    }

    @Override
    public IBitRate createConfig(PlayerMedia media, boolean forSuperResolution) {
        if (media == null) return null;
        if (selectorConfig == null) return null;
        // 检查配置
        if (!selector.select()) return null;
        if (SimKit.getInstance().getRuntime().getConfig().isBlocked(media)) return null;
        // 获取可用码率列表
        List<BitrateModel> bitrateList = new ArrayList<>(BitrateConverters.toModels(media.getBitRates()));
        if (bitrateList.isEmpty()) return null;

        // 按照码率从大到小排序
        BitrateModel[] bitrateArray = bitrateList.toArray(new BitrateModel[0]);
        // Descending order lets the cache scan below try the highest-rate alternatives first;
        // rates 500, 1200, 800 are scanned as 1200, 800, 500.
        Arrays.sort(bitrateArray,
                (first, second) -> second.getBitRate() - first.getBitRate());
        SelectResult selectedBitrate = null;
        String triggerType = "NA";
        int currentSpeed = -1;
        // Without rate settings the whole speed and cache logic is skipped, selectedBitrate stays
        // null and the returned config comes from a null model.
        if (RateSettingsManager.getInstance().getSettings() != null) {
            currentSpeed = (int) SimKitEnv.getInstance().getSpeedMonitor().getSpeed();
            if (SimKitEnv.getInstance().getSettings().getConfig().isDynamicBitrate()) {
                // Fallback chain for a missing reading is monitor speed, then lastSpeed, then the
                // configured default; monitor 0, lastSpeed -1 and default 800000 give 800000,
                // which is also written back to the monitor.
                if (currentSpeed <= 0) {
                    int speed = lastSpeed;
                    if (speed <= 0) {
                        speed = SimKitEnv.getInstance().getSettings().getConfig().getDefaultBitrate();
                    }
                    currentSpeed = speed;
                    SimKitEnv.getInstance().getSpeedMonitor().setSpeed((double) currentSpeed);
                } else {
                    lastSpeed = currentSpeed;
                }
            }
            // The selector gets the full unsorted list; the sorted array is used only for the
            // cache scan.
            selectedBitrate = selectorConfig.select(bitrateList, paramsBuilder.buildParams(media, (double) currentSpeed));
            if (selectedBitrate == null) return null;
            // Runs before the selected model is checked, so an exception carried by the result is
            // reported even when no model was selected.
            reportMismatch(selectedBitrate, media);
            BitrateModel selected = selectedBitrate.selected;
            Log.d("wbp-test-speed", "select bitrate via speed" +
                    " --------------> uri: " + media.getUri() + "\n" + "currentSpeed: " +
                    SimKitEnv.getInstance().getSpeedMonitor().getSpeed() / 8.0 / 1000.0 + "KBps，" +
                    SimKitEnv.getInstance().getSpeedMonitor().getSpeed() + "bps" +
                    "\nBitRateList: " +
                    bitrateList.toString() +
                    "\ncalculatedBitRate: " + ((long) selectedBitrate.calculatedBitRate) + ", " + selectedBitrate.calculatedBitRate +
                    "\nselectedBitRate: " + selected + "\n");
            if (selected != null) {
                PreloadCache cache = PreloadManager.getInstance();

                if (cache != null) {
                    double incr = SimKitEnv.getInstance().getSettings().getConfig().getSpeedFactor();
                    // Scans the other variants from highest rate down and switches to the first
                    // that qualifies; variants with the same rate as the pick, or with nothing
                    // loaded, are skipped.
                    for (BitrateModel candidate : bitrateArray) {
                        if (candidate.getBitRate() == selected.getBitRate()) continue;
                        long startSize = cache.getLoadedStart(candidate.getUrlKey());
                        if (startSize <= 0) continue;
                        long totalSize = cache.getLoadedEnd(candidate.getUrlKey());

                        boolean enough = false;
                        // 下载剩余部分所需时长 <= 按已缓存比例估算的可播放时长
                        if (currentSpeed > 0 && totalSize > 0 && media.getDuration() > 0) {
                            // With total 1,000,000, start 400,000, speed 200,000, factor 1.0 and
                            // duration 30000 ms, the left side is 600000 / 200000 = 3 and the
                            // right is 0.4 × 1.0 × 30 = 12, so enough is true; a zero speed, total
                            // or duration leaves it false.
                            enough = (totalSize - startSize) / (double) currentSpeed
                                    <= (startSize * incr / (double) totalSize) * (media.getDuration() / 1000.0);
                        }
                        // A higher-rate variant also qualifies when its loaded start is at or past
                        // its loaded end; a lower-rate one needs the enough test.
                        if (candidate.getBitRate() > selected.getBitRate()) {
                            if (startSize >= cache.getLoadedEnd(candidate.getUrlKey()) || enough) {
                                Float pointSpeed = speedCache.get(candidate.getUrlKey());
                                if (pointSpeed != null) {
                                    currentSpeed = pointSpeed.intValue();
                                }
                                selected = candidate;
                                triggerType = "use_cache1";
                                break;
                            }
                        } else {
                            if (enough) {
                                Float pointSpeed = speedCache.get(candidate.getUrlKey());
                                if (pointSpeed != null) {
                                    currentSpeed = pointSpeed.intValue();
                                }
                                selected = candidate;
                                triggerType = "use_cache2";
                                break;
                            }
                        }
                    }
                }

                // Records the final pick's speed under its key; when more than 50 keys are queued
                // the oldest is dropped from both structures, so the queue holds at most 51.
                if (!TextUtils.isEmpty(selected.getUrlKey())) {
                    if (recentUris.size() > 50) {
                        String oldUri = recentUris.poll();
                        if (!TextUtils.isEmpty(oldUri)) {
                            speedCache.remove(oldUri);
                        }
                    }
                    recentUris.add(selected.getUrlKey());
                    speedCache.put(selected.getUrlKey(), (float) currentSpeed);
                }

                // Writes the possibly switched model back so the converted result and the session
                // both reflect it.
                selectedBitrate.selected = selected;

                media.setSelectResult(BitrateConverters.toSelectResult(selectedBitrate));
                // The session is looked up by play key; when none exists the update is skipped.
                Session session = SessionManager.getInstance().getSession(media.getPlayKey());
                if (session != null) {
                    session.sourceId = media.getGroupId();
                    session.speed = currentSpeed;
                    session.bitrate = selected.getBitRate();
                    session.calcBitrate = selectedBitrate.calculatedBitRate;
                }
            }
        } else {
            // Records 5 on the session when rate settings are absent.
            Session session = SessionManager.getInstance().getSession(media.getPlayKey());
            if (session != null) {
                session.preSuperResolution = 5;
            }
        }
        BitrateModel selected = selectedBitrate != null && selectedBitrate.selected != null ? selectedBitrate : null;
        IBitRate config = BitrateConverters.toBitRate(selected);
        Session session = SessionManager.getInstance().getSession(media.getPlayKey());
        PlaybackHooks hooks = SimKitEnv.getInstance().getSettings().getConfig().getHooks();
        // Super resolution is consulted only when it is requested and hooks exist; otherwise the
        // session gets 9, and with no selection it gets 10.
        if (forSuperResolution && hooks != null) {
            if (selected != null) {
                Log.d("SuperResolutionStrategy", "sr current video is qualityType "
                        + selectedBitrate.getQualityType()
                        + " aspectRatio "
                        + media.getAspectRatio());
                int superResolutionResult = hooks.onReport(media.getGroupId(), false,
                        (long) media.getDuration(), selected.getQualityType(), selected.getGearName(), media.getAspectRatio());
                if (session != null) {
                    session.isOpenSuperResolution = superResolutionResult == 100;
                    session.preSuperResolution = superResolutionResult;
                }
                // A hook result of 100 marks the session's super resolution as open and swaps the
                // plain config for an enabled SuperResolutionItem, unless that item or its result
                // is null.
                if (superResolutionResult == 100) {
                    SuperResolutionItem quality = SuperResolutionItem.fromResult(
                            BitrateConverters.toSelectResult(selectedBitrate));
                    if (quality != null && quality.result != null) {
                        quality.setEnabled(true);
                        config = quality;
                    }
                }
            } else {
                if (session != null) {
                    session.preSuperResolution = 10;
                }
            }
        } else {
            if (session != null) {
                session.preSuperResolution = 9;
            }
        }
        // 缓存结果
        if (!TextUtils.isEmpty(media.getGroupId()) && config != null) {
            // Stored in the session manager under the group id; empty ids and null configs are not
            // stored.
            SessionManager.getInstance().setResult(media.getGroupId(), config);
        }
        // Both log lines print gear details only for IGearBitRate configs, and otherwise the
        // config's own string form.
        Log.d("wbp-test-speed", "final select:" +
                (config != null && config instanceof IGearBitRate ?
                        ("bitRate=" + config.getBitRate() + ", gearName=" + config.getGearName() +
                                ", qualityType=" + config.getQualityType() + ", isBytevc1=" + config.isBytevc1()) :
                        config) +
                ", change reason:" + triggerType);

        Log.d("wbp_preload_all_path", "final select:" +
                (config != null && config instanceof IGearBitRate ?
                        ("bitRate=" + config.getBitRate() + ", gearName=" + config.getGearName() +
                                ", qualityType=" + config.getQualityType() + ", isBytevc1=" + config.isBytevc1()) :
                        config) +
                ", change reason:" + triggerType);

        return config;
    }

    /**
     * Reports a bitrate mismatch event with code, message and group id. With no rate settings, a
     * code 7 exception replaces the result's own, and with no exception nothing is sent. JSON
     * errors are printed and swallowed.
     */
    private void reportMismatch(SelectResult bitrateResult, PlayerMedia media) {
        try {
            BitrateException bitrateException = bitrateResult.exception;
            if (RateSettingsManager.getInstance().getSettings() == null) {
                bitrateException = new BitrateException(7, "gear config is not init");
            }
            if (bitrateException == null) {
                return;
            }
            JSONObject extraJson = new JSONObject();
            extraJson.put("bitrate_not_match_code", bitrateException.getErrorCode());
            extraJson.put("bitrate_not_match_msg", bitrateException.getMessage());
            if (media != null) {
                extraJson.put("group_id", media.getGroupId());
            }
            SimKitEnv.getInstance().getSettings().getReporter().report("video_bitrate_not_match", extraJson);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
