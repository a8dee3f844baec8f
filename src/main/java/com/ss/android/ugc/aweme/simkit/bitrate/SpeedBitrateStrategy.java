/*
 * Chooses a video's BitrateConfig from the measured network speed. It may then swap that choice
 * for a variant already in the preload cache, and finally it lets a playback hook turn on
 * super-resolution. The speed and an optional per-video filter go to SimKit's bitrate selector.
 * Its choice is compared with each other variant's loaded range in the preload cache. The speed
 * used for each chosen url key is kept in small static caches shared by all instances. The outcome
 * is written into the PlayerMedia, the play session's monitor fields and SessionManager's
 * per-group result.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.ugc.aweme.bitrateselector.core.BitrateProvider;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter;
import com.ss.android.ugc.aweme.simkit.SimKit;
import com.ss.android.ugc.aweme.simkit.SimKitEnv;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerFactory;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlaybackHooks;
import com.ss.android.ugc.aweme.video.preload.PreloadCache;
import com.ss.android.ugc.aweme.video.preload.PreloadManager;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.core.SimContext;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.superresolution.model.SuperResolutionItem;
import com.ss.android.ugc.video.bitrate.select.core.BitrateSelectException;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;
import com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.DefaultBitrateSelector;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

class SpeedBitrateStrategy implements PlayerFactory {
    /**
     * Maps a url key to the speed in force when that key was chosen; it is reused when a preloaded
     * variant with that key is adopted later.
     */
    private static ConcurrentHashMap<String, Float> speedCache = new ConcurrentHashMap<>(50);
    /**
     * Keeps speedCache keys in insertion order, so the oldest can be evicted once more than 50 are
     * queued.
     */
    private static ConcurrentLinkedQueue<String> urlKeyQueue = new ConcurrentLinkedQueue<>();
    /**
     * Last positive speed seen while dynamic bitrate is on; it stands in when the monitor reports
     * no speed.
     */
    private static int cachedBitrate = -1;

    @Override
    public BitrateConfig createConfig(PlayerMedia playerMedia, boolean isSuperResToBeSelected) {
        // Each early return here gives no config: for null media, blocked media, or media with no
        // bitrate list.
        if (playerMedia == null) {
            return null;
        }

        if (SimKit.getInstance().getRuntime().getConfig().isBlocked(playerMedia)) {
            return null;
        }

        List<BitRateItem> resolutionList = playerMedia.getBitRates();
        if (resolutionList == null || resolutionList.isEmpty()) {
            return null;
        }

        // This sorted copy runs from the highest bitrate down, via compareBitRate, so the preload
        // loop prefers the highest usable variant. The selector still receives the original list.
        BitRateItem[] sortedItems = resolutionList.toArray(new BitRateItem[] {});
        Arrays.sort(sortedItems, (o1, o2) -> compareBitRate(o1, o2));

        Context context = SimContext.getApplication();

        BitrateSelectResult bitrateSelectResult = null;
        int currentSpeed = -1;
        String reason = "NA";
        // Selection runs only when rate settings exist; otherwise the else branch just marks the
        // session.
        if (RateSettingsManager.getInstance().getSettings() != null) {
            BitrateSelector bitrateSelectorRefactor =
                    SimKit.getInstance().getBitrateSelector();
            if (bitrateSelectorRefactor == null) {
                return null;
            }

            currentSpeed = (int) SimKitEnv.getInstance().getSpeedMonitor().getSpeed();
            if (SimKitEnv.getInstance().getSettings().getConfig().isDynamicBitrate()) {
                // A reading of zero or less falls back to cachedBitrate, or else to the configured
                // default, and is written back to the monitor. Example: the monitor reports 0 and
                // cachedBitrate is 2000000, so currentSpeed becomes 2000000.
                if (currentSpeed <= 0) {
                    currentSpeed = cachedBitrate > 0 ? cachedBitrate : SimKitEnv.getInstance().getSettings().getConfig().getDefaultBitrate();
                    SimKitEnv.getInstance().getSpeedMonitor().setSpeed(currentSpeed);
                } else {
                    cachedBitrate = currentSpeed;
                }
            }

            bitrateSelectResult = bitrateSelectorRefactor.select(resolutionList, buildSelectorParams(context, playerMedia,
                    currentSpeed, bitrateSelectorRefactor));

            if (bitrateSelectResult == null) {
                return null;
            }

            // 码率选不出来上报
            reportBitrateNotMatch(bitrateSelectResult, playerMedia);

            BitrateConfig configuration = bitrateSelectResult.selectedBitrate;
            Log.d("wbp-test-speed", "select bitrate via speed --------------> uri: "
                    + playerMedia.getUri() + "\n"
                    + "currentSpeed: " + (SimKitEnv.getInstance().getSpeedMonitor().getSpeed() / 8.0 / 1000) + "KBps，" + SimKitEnv.getInstance().getSpeedMonitor().getSpeed() + "bps" + "\n"
                    + "BitRateList: " + resolutionList.toString() + "\n"
                    + "calculatedBitRate: " + (long) bitrateSelectResult.calculatedBitrate + ", " + bitrateSelectResult.calculatedBitrate + "\n"
                    + "selectedBitRate: " + configuration + "\n"
            );

            // When the selector chose no item, the media, speed cache and session are left alone,
            // and the final result is null.
            if (null != configuration) {
                int selectedResolution = configuration.getBitRate();
                PreloadCache preloadCache = PreloadManager.getInstance();
                if (null != preloadCache) {
                    double speedFactor = SimKitEnv.getInstance().getSettings().getConfig().getSpeedFactor();
                    // Walks the variants from the highest bitrate down, skipping the selected
                    // bitrate, and stops at the first variant the preload cache can serve.
                    for (BitRateItem b : sortedItems) {
                        if (b.getBitRate() == selectedResolution) {
                            continue;
                        }

                        long cachedStart = preloadCache.getLoadedStart(b.getUrlKey());
                        // Variants whose loaded start is zero or less are passed over.
                        if (cachedStart <= 0) {
                            continue;
                        }

                        long cachedEnd = preloadCache.getLoadedEnd(b.getUrlKey());
                        // guaranteeReady needs a positive speed, a positive loaded end and a
                        // positive duration.
                        boolean useDuration = (currentSpeed > 0) && (cachedEnd > 0) && (playerMedia.getDuration() > 0);
                        // Worked example: start 500, end 1000, speed 100, speedFactor 1.0,
                        // duration 10000. The left side is (1000-500)/100 = 5. The right side is
                        // 500*1.0/1000*(10000/1000) = 5. Since 5 <= 5, the variant counts as
                        // ready.
                        boolean guaranteeReady = (useDuration) && ((cachedEnd - cachedStart) / (double) currentSpeed <= (double) cachedStart * speedFactor / cachedEnd * (playerMedia.getDuration() / 1000));

                        // A higher variant is adopted when its loaded start is not below its
                        // loaded end, or when guaranteeReady holds; a lower variant needs
                        // guaranteeReady. Adopting a variant also takes the speed remembered for
                        // its url key, if there is one.
                        if (b.getBitRate() > selectedResolution) {
                            if (cachedStart >= preloadCache.getLoadedEnd(b.getUrlKey()) || guaranteeReady) {
                                configuration = b;
                                selectedResolution = b.getBitRate();
                                reason = "use_cache1";
                                if (speedCache.get(b.getUrlKey()) != null) {
                                    currentSpeed = speedCache.get(b.getUrlKey()).intValue();
                                }
                                break;
                            }
                        } else {
                            if (guaranteeReady) {
                                if (speedCache.get(b.getUrlKey()) != null) {
                                    currentSpeed = speedCache.get(b.getUrlKey()).intValue();
                                }
                                configuration = b;
                                selectedResolution = b.getBitRate();
                                reason = "use_cache2";
                                break;
                            }
                        }
                    }
                }

                //update speed cache
                if (!TextUtils.isEmpty(configuration.getUrlKey())) {
                    // Evicts at most one key per call, and only when more than 50 are queued, so
                    // with one caller at a time the queue settles at 51 keys.
                    if (urlKeyQueue.size() > 50) {
                        String k = urlKeyQueue.poll();
                        if (!TextUtils.isEmpty(k)) {
                            speedCache.remove(k);
                        }
                    }

                    urlKeyQueue.add(configuration.getUrlKey());
                    // Records the speed actually used, which is the remembered speed when a
                    // preloaded variant was adopted.
                    speedCache.put(configuration.getUrlKey(), Float.valueOf(currentSpeed));
                }

                //set current select result
                bitrateSelectResult.selectedBitrate = configuration;
                // The result now carries the possibly swapped config before it is stored on the
                // media.
                playerMedia.setSelectResult(bitrateSelectResult);

                //monitor
                Session session = SessionManager.getInstance().getSession(playerMedia.getPlayKey());
                // Copies the inputs and outcome into the session for monitoring; skipped when
                // there is no session for the play key.
                if (null != session) {
                    session.sourceId = playerMedia.getGroupId();
                    session.speed = currentSpeed;
                    session.bitrate = selectedResolution;
                    session.calcBitrate = bitrateSelectResult.calculatedBitrate;
                }
            }

        }

        //未进入过码率选择器的终极兜底
        else {
            // Code 5 marks that selection never ran because no rate settings were available.
            Session session = SessionManager.getInstance().getSession(playerMedia.getPlayKey());
            if (null != session) {
                //第5个分支
                session.preSuperResolution = 5;
            }
        }

        //sr hook
        BitrateConfig result = (bitrateSelectResult != null && bitrateSelectResult.selectedBitrate != null) ? bitrateSelectResult : null;
        Session session = SessionManager.getInstance().getSession(playerMedia.getPlayKey());
        PlaybackHooks hooks = SimKitEnv.getInstance().getSettings().getConfig().getHooks();
        // Code 9 marks that super-resolution was not requested or no hook is registered; the
        // result passes through unchanged.
        if (!isSuperResToBeSelected || hooks == null) {
//            如果是全局关闭超分功能,或者没有注册播放后的HOOK函数
            if (session != null) {
                //第9个分支
                session.preSuperResolution = 9;
            }
        } else {
            if (result != null) {
                Log.d("SuperResolutionStrategy", "sr current video is qualityType " + bitrateSelectResult.getQualityType() + " aspectRatio " + playerMedia.getAspectRatio());
                // The hook's return code is stored as preSuperResolution; 100 means
                // super-resolution is turned on.
                int openSuperResolution = hooks.onReport(playerMedia.getGroupId(), false, (long) playerMedia.getDuration(), result.getQualityType(), result.getGearName(), playerMedia.getAspectRatio());
                if (session != null) {
                    session.isOpenSuperResolution = openSuperResolution == 100;
                    session.preSuperResolution = openSuperResolution;
                }
//                打开超分，构造一个超分返回结果
                if (openSuperResolution == 100) {
                    // Wraps the selector result. If the wrapper or its inner result is null, the
                    // plain result is kept.
                    SuperResolutionItem resolutionItem = SuperResolutionItem.fromResult(bitrateSelectResult);
                    if (resolutionItem != null && resolutionItem.result != null) {
                        resolutionItem.setEnabled(true);
                        result = resolutionItem;
                    }
                }
            } else if (session != null) {
                //第10个分支
                session.preSuperResolution = 10;
            }
        }

        // Stores the final config per group id, so SessionManager holds the super-resolution item
        // whenever one was built.
        if (playerMedia.getGroupId() != null && result != null) {
            SessionManager.getInstance().setResult(playerMedia.getGroupId(), result);
        }

        Log.d("wbp-test-speed", "final select:" +
            (result != null ?
                ("bitRate=" + result.getBitRate() + ", gearName=" + result.getGearName() + ", qualityType=" + result.getQualityType() + ", isBytevc1=" + result.isBytevc1()) : "N/A")
            + ", change reason:" + reason
        );

        Log.d("wbp_preload_all_path", "final select:" +
                (result != null ?
                        ("bitRate=" + result.getBitRate() + ", gearName=" + result.getGearName() + ", qualityType=" + result.getQualityType() + ", isBytevc1=" + result.isBytevc1()) : "N/A")
                + ", change reason:" + reason
        );

        return result;
    }

    /**
     * Sorts in descending order: the value is positive when item2 has the higher bitrate.
     */
    private static int compareBitRate(BitRateItem item1, BitRateItem item2) {
        return item2.getBitRate() - item1.getBitRate();
    }

    /**
     * Reports only when there is an error to report: the selector's own error, or code 7 in its
     * place when settings are null. With no error it returns without reporting. A JSONException is
     * printed, not thrown.
     */
    private void reportBitrateNotMatch(BitrateSelectResult result, PlayerMedia playerMedia) {
        try {
            BitrateSelectException throwable = result.error;
            if (RateSettingsManager.getInstance().getSettings() == null) {
                throwable = new BitrateSelectException(7, "gear config is not init");
            }

            if (throwable == null) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bitrate_not_match_code", throwable.getCode());
            jsonObject.put("bitrate_not_match_msg", throwable.getMessage());
            if (playerMedia != null) {
                jsonObject.put("group_id", playerMedia.getGroupId());
            }
            SimKitEnv.getInstance().getSettings().getReporter().report("video_bitrate_not_match", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the speed, truncated to an int, into the parameters. When the runtime's provider
     * returns a BitrateFilter for the group, that filter is added under "KEY_AUTO_BITRATE_SET".
     */
    private Map<String, Object> buildSelectorParams(Context context, PlayerMedia playerMedia, double speed,
                                                    BitrateSelector selector) {
        Map<String, Object> params = DefaultBitrateSelector.ParamsBuilder.create().setSpeed((int) speed).build();

        BitrateProvider bitrateProvider = SimKit.getInstance().getRuntime().getConfig().getBitrateSelector();

        if (bitrateProvider != null) {
            BitrateFilter bitrateFilter = bitrateProvider.getSelector(playerMedia.getGroupId());
            if (bitrateFilter != null) {
                params.put("KEY_AUTO_BITRATE_SET", bitrateFilter);
            }
        }

        return params;
    }


}
