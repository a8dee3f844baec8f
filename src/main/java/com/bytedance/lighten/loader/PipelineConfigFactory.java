/*
 * Turns a LightenConfig into a Fresco ImagePipelineConfig. buildConfig creates the pipeline
 * builder and feeds it the main, small and per-name disk cache configs. Helper methods then add
 * the network fetcher, memory cache suppliers, decoders and request listeners to the builder.
 * Other settings go through static calls outside the builder: the native limit, the image utils
 * logger, monitoring and the animated drawable's scheduler factory. These take effect while
 * buildConfig runs. When memory trimming creates a PoolFactory, the builder and the HEIF decoder
 * share that one instance.
 */
package com.bytedance.lighten.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.fresco.heif.HeifDecoder;
import com.bytedance.lighten.core.CustomDiskCacheConfig;
import com.bytedance.lighten.core.FrameSchedulerConfig;
import com.bytedance.lighten.core.LightenConfig;
import com.bytedance.lighten.core.listener.DiskCacheEventListener;
import com.bytedance.lighten.core.listener.FrameIndexListener;
import com.bytedance.lighten.format.CustomImageFormatChecker;
import com.bytedance.lighten.format.CustomImageFormatDecoder;
import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.monitor.image.ImageMonitor;
import com.monitor.image.ImageMonitorRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 构建fresco pipelineConfig
 */
class PipelineConfigFactory {
    /**
     * 构建fresco的定制config，具体流程：
     * 1. 设置磁盘缓存参数
     * 2. 设置内存回收及内存池
     * 3. 设置网络请求
     * 4. 设置内存缓存大小
     * 5. 设置解码器
     * 6. 设置request监听
     * 7. 设置动画帧调度
     * 8. 添加library logger
     */
    static ImagePipelineConfig buildConfig(LightenConfig config) {
        // Only a warning is logged; building goes on and a config is still returned.
        if (Fresco.hasBeenInitialized()) {
            Log.e("Lighten:", "Fresco has been initialized, lighten " +
                    "will override the fresco config!!!");
        }

        applyNativeLimit(config);

        // All disk cache configs, the main, the small and every extra one, are built fresh on each
        // buildConfig call; the pipeline setting is passed unchanged.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(config.getContext())
                .a(buildMainDiskCacheConfig(config))
                .b(buildSmallDiskCacheConfig(config))
                .a(buildExtraDiskCacheConfigs(config))
                .a(config.getPipelineSetting())
                .a(true);

        // Stays null unless memory trimming is on; addHeifDecoder checks this null to decide
        // whether to create its own pool.
        PoolFactory byteArrayPool = null;

        // With trimming on, the MemoryTrimRegistry singleton goes to both the builder and the pool
        // config. The resulting PoolFactory goes to the builder and later to the HEIF decoder.
        if (config.isMemoryTrimEnabled()) {
            builder.a(MemoryTrimRegistry.getInstance());
            byteArrayPool = new PoolFactory(PoolConfig.newBuilder().
                    a(MemoryTrimRegistry.getInstance()).build());
            builder.a(byteArrayPool);
        }

        // addHeifDecoder must run after the trim block because it reads the pool chosen there; the
        // last two calls touch static hooks and leave the builder alone.
        addNetworkFetcher(config, builder);
        addMemoryAndDecodeSettings(config, builder);
        addHeifDecoder(byteArrayPool, builder);
        addRequestListeners(config, builder);
        installAnimationScheduler(config);
        setImageUtilsLogger(config);
        return builder.build();
    }

    /**
     * Registers two capabilities in one decoder config: the custom format with its own checker and
     * decoder, and HEIF, whose decoder receives the pool factory's f() value.
     */
    private static void addHeifDecoder(PoolFactory byteArrayPool,
                                     ImagePipelineConfig.Builder config) {
        if (byteArrayPool == null) {
            // 未开启内存回收时使用默认配置的内存池
            byteArrayPool = new PoolFactory(PoolConfig.newBuilder().build());
        }
        config.a(new ImageDecoderConfig.Builder().
                addDecodingCapability(CustomImageFormatChecker.FORMAT,
                        new CustomImageFormatChecker(),
                        new CustomImageFormatDecoder()).
                addDecodingCapability(HeifDecoder.HEIF_FORMAT,
                        new HeifDecoder.HeifFormatChecker(),
                        new HeifDecoder.HeifFormatDecoder(
                                byteArrayPool.f())).
                build());
    }

    /**
     * The callback calls config.getLogger() again for every message rather than keeping the
     * instance read here.
     */
    private static void setImageUtilsLogger(LightenConfig config) {
        if (config.getLogger() == null) {
            return;
        }

        com.facebook.imageutils.b_2.a(new com.facebook.imageutils.b_2.a_2() {
            @Override
            public void a(String message) {
                config.getLogger().log(message);
            }
        });
    }

    /**
     * Zero is passed on; only a negative native limit skips the call.
     */
    private static void applyNativeLimit(LightenConfig config) {
        if (config.getNativeLimit() >= 0) {
            com.facebook.imagepipeline.a.b.b_2.a(config.getNativeLimit());
        }
    }

    /**
     * A user-supplied fetcher is wrapped in LightenNetworkFetcher; otherwise a fetcher from
     * com.facebook.net is tried.
     */
    private static void addNetworkFetcher(LightenConfig config,
                                          ImagePipelineConfig.Builder builder) {
        if (config.getNetworkFetcher() != null) {
            builder.a(new LightenNetworkFetcher(config.getNetworkFetcher()));
        } else {

            // Catching Throwable means errors as well as exceptions are swallowed, so buildConfig
            // still completes without this fetcher.
            try {
                builder.a(new com.facebook.net.b_2());

            } catch (Throwable ignored) {
                // 创建失败时忽略
            }
        }
    }

    private static void addMemoryAndDecodeSettings(LightenConfig config,
                                                   ImagePipelineConfig.Builder builder) {

        ActivityManager am =
                (ActivityManager) config.getContext()
                        .getSystemService(Context.ACTIVITY_SERVICE);

        // Both sizes arrive as longs and the casts narrow them to int; the bitmap supplier also
        // gets the ActivityManager looked up above.
        builder.a(new BitmapMemoryCacheParamsSupplier(am, (int) config.getBitmapMemoryCacheSize()));
        builder.b(new EncodedMemoryCacheParamsSupplier((int) config.getEncodedMemoryCacheSize()));
        if (config.isUpdateConfigEnabled()) {
            builder.a(UpdateConfigModel.getInstance());
        }
        // Cache stats and cache stats debugging are separate switches on the same singleton; both
        // may be on, each making its own call.
        if (config.isCacheStatsEnabled()) {
            com.facebook.imagepipeline.c.j.a().a(true, config.getCacheStatsSetting());
        }
        if (config.isCacheStatsDebugEnabled()) {
            com.facebook.imagepipeline.c.j.a().a(true);
        }
    }

    private static void addRequestListeners(LightenConfig config,
                                            ImagePipelineConfig.Builder builder) {
        // With monitoring off, no request listener set is passed and ImageMonitor is never
        // initialised.
        if (config.isMonitorEnabled()) {
            Set<com.facebook.imagepipeline.k.c_2> requestListeners = new HashSet<>();
            // init must come before getInstance so the singleton wraps this new
            // ImageMonitorRequestListener; the set holds only that one listener.
            MonitorRequestListener.init(new ImageMonitorRequestListener());
            requestListeners.add(MonitorRequestListener.getInstance());
            builder.a(requestListeners);

            initNetworkLogging(config);
        }
    }

    /**
     * The main cache is named fresco_cache inside the configured directory and uses the shared
     * disk settings.
     */
    private static DiskCacheConfig buildMainDiskCacheConfig(LightenConfig config) {
        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(config.getContext())
                .a(config.getDiskCacheDir())
                .a("fresco_cache")
                .a(config.getDiskCacheSetting())
                .b(config.getDiskCacheExtraSetting());

        // A size of zero or less skips the call, leaving the builder's own value in place.
        if (config.getMainDiskCacheSize() > 0) {
            builder.a(config.getMainDiskCacheSize());
        }

        builder.a(com.facebook.common.a.c_2.a());
        // With no cache event listener nothing is added; otherwise each disk cache config gets its
        // own adapter around the same listener.
        if (config.getCacheEventListener() != null) {
            builder.a(toDiskCacheListener(config.getCacheEventListener()));
        }
        return builder.build();
    }

    /**
     * Returns an empty map, never null, when there are no custom configs. Each entry's key becomes
     * both the map key and the name, passed where the main cache passes fresco_cache.
     */
    private static HashMap<String, DiskCacheConfig> buildExtraDiskCacheConfigs(
            LightenConfig config) {
        HashMap<String, DiskCacheConfig> ret = new HashMap<>();
        HashMap<String, CustomDiskCacheConfig> userConfigMap = config.getCustomDiskCacheConfigs();
        if (userConfigMap == null || userConfigMap.isEmpty()) {
            return ret;
        }

        for (Map.Entry<String, CustomDiskCacheConfig> entry : userConfigMap.entrySet()) {
            DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(config.getContext())
                    .a(entry.getValue().getDirectory())
                    .a(entry.getKey())
                    .b(entry.getValue().getDiskExtraSetting())
                    .a(entry.getValue().getDiskSetting());

            CustomDiskCacheConfig cfg = entry.getValue();
            long size = cfg.getMaxSize();
            // As with the main cache, a max size of zero or less is not applied.
            if (size > 0) {
                builder.a(size);
            }
            builder.a(com.facebook.common.a.c_2.a());
            if (config.getCacheEventListener() != null) {
                builder.a(toDiskCacheListener(config.getCacheEventListener()));
            }
            // The extra option is passed only when non-null, and the extra name only when
            // TextUtils.isEmpty rejects it as neither null nor empty.
            if (cfg.getExtraOption() != null) {
                builder.b(cfg.getExtraOption());
            }
            if (!TextUtils.isEmpty(cfg.getExtraName())) {
                builder.b(cfg.getExtraName());
            }

            ret.put(entry.getKey(), builder.build());
        }

        return ret;
    }

    /**
     * Each of the eight callbacks forwards its event to one listener method, for example g_ to
     * onCleared and g to onEviction. The null checks turn a null listener into a no-op, though
     * every caller here passes a non-null one.
     */
    private static CacheEventListener toDiskCacheListener(final DiskCacheEventListener listener) {
        return new CacheEventListener() {
            @Override
            public void g_() {
                if (listener != null) {
                    listener.onCleared();
                }
            }

            @Override
            public void b(CacheEvent event) {
                if (listener != null) {
                    listener.onHit(event);
                }
            }

            @Override
            public void c(CacheEvent event) {
                if (listener != null) {
                    listener.onMiss(event);
                }
            }

            @Override
            public void d(CacheEvent event) {
                if (listener != null) {
                    listener.onWriteAttempt(event);
                }
            }

            @Override
            public void a(CacheEvent event) {
                if (listener != null) {
                    listener.onWriteSuccess(event);
                }
            }

            @Override
            public void e(CacheEvent event) {
                if (listener != null) {
                    listener.onReadException(event);
                }
            }

            @Override
            public void f(CacheEvent event) {
                if (listener != null) {
                    listener.onWriteException(event);
                }
            }

            @Override
            public void g(CacheEvent event) {
                if (listener != null) {
                    listener.onEviction(event);
                }
            }
        };
    }

    /**
     * Same directory, settings and listener handling as the main cache; only the name
     * fresco_small_cache and the size getter differ.
     */
    private static DiskCacheConfig buildSmallDiskCacheConfig(LightenConfig config) {
        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(config.getContext())
                .a(config.getDiskCacheDir())
                .a("fresco_small_cache")
                .a(config.getDiskCacheSetting())
                .b(config.getDiskCacheExtraSetting());

        if (config.getSmallDiskCacheSize() > 0) {
            builder.a(config.getSmallDiskCacheSize());
        }

        builder.a(com.facebook.common.a.c_2.a());
        if (config.getCacheEventListener() != null) {
            builder.a(toDiskCacheListener(config.getCacheEventListener()));
        }
        return builder.build();
    }

    /**
     * Initialises ImageMonitor with the config's context and routes its events through
     * JsonCallbackAdapter to the configured MonitorCallback. Debugging is turned off, reporting is
     * turned on, and then the monitor setting is applied.
     */
    private static void initNetworkLogging(LightenConfig config) {
        ImageMonitor.init(config.getContext());
        ImageMonitor.setEventCallback(new JsonCallbackAdapter(config.getMonitorCallback()));
        ImageMonitor.setDebugEnabled(false);
        ImageMonitor.setReportEnabled(true);
        ImageMonitor.setReportSetting(config.getMonitorSetting());
    }

    /**
     * Passes a scheduler factory to AnimatedDrawable2 through a static call, outside the returned
     * config.
     */
    private static void installAnimationScheduler(final LightenConfig config) {
        AnimatedDrawable2.a(new com.facebook.fresco.animation.c.b_2() {
            @Override
            public com.facebook.fresco.animation.c.a_2 a(com.facebook.fresco.animation.a.a_2 animationBackend,
                                           Object callerContext,
                                           com.facebook.g.d_2 imageDecodeOptions, int targetBufferDuration) {
                // The indexed scheduler comes first. The UpdateHelper fallback needs the decode
                // options to be the very object c_2.j, compared with == and not equals, plus a
                // positive limit; otherwise null is returned.
                com.facebook.fresco.animation.c.a_2 animationScheduler = createFrameScheduler(animationBackend,
                        callerContext, imageDecodeOptions, targetBufferDuration);
                // 没有匹配的帧调度配置时，按配置的上限创建调度器
                if (animationScheduler == null
                        && imageDecodeOptions == com.facebook.g.c_2.j
                        && config.getAnimationSchedulerLimit() > 0) {
                    animationScheduler = new UpdateHelper(animationBackend, targetBufferDuration,
                            config.getAnimationSchedulerLimit());
                }
                return animationScheduler;
            }

            @SuppressWarnings("unchecked")
            private com.facebook.fresco.animation.c.a_2 createFrameScheduler(
                    com.facebook.fresco.animation.a.a_2 animationBackend,
                    Object callerContext, com.facebook.g.d_2 imageDecodeOptions, int targetBufferDuration) {
                // The caller context must be a HashMap with an Integer under frame_scheduler_id
                // that matches a configured id; any other shape yields null, leaving room for the
                // fallback.
                if (!(callerContext instanceof HashMap)) {
                    return null;
                }

                if (config.getFrameSchedulerConfigs() != null && !config.getFrameSchedulerConfigs().isEmpty()) {
                    //control params
                    HashMap<String, Object> callerContextMap = (HashMap<String, Object>) callerContext;

                    Object schedulerKey = callerContextMap.get("frame_scheduler_id");
                    if (!(schedulerKey instanceof Integer)) {
                        return null;
                    }

                    // Optional entry; anything that is not a FrameIndexListener is treated as no
                    // listener.
                    Object listener = callerContextMap.get("frame_scheduler_listener");

                    FrameSchedulerConfig currentConfig = null;
                    // The first config with a matching id wins; later configs with the same id are
                    // ignored.
                    for (FrameSchedulerConfig configItem : config.getFrameSchedulerConfigs()) {
                        if ((Integer) schedulerKey == configItem.getId()) {
                            currentConfig = configItem;
                            break;
                        }
                    }
                    if (currentConfig == null) {
                        return null;
                    }

                    com.facebook.fresco.animation.b.a_2 info =
                            (com.facebook.fresco.animation.b.a_2)
                                    ((com.facebook.fresco.animation.a.b_2) animationBackend).f();
                    // When f() returns null there is nothing to attach the plugin to, so no
                    // indexed scheduler is made.
                    if (info == null) {
                        return null;
                    }

                    //frame scheduler
                    int[] frameIndexes = currentConfig.getFrameIndexes();
                    // The scheduler and the plugin share the filtered array, so out-of-range and
                    // repeated indexes never reach them.
                    frameIndexes = filterFrameIndexes(animationBackend, frameIndexes,
                            listener instanceof FrameIndexListener ? (FrameIndexListener) listener : null);

                    IndexedFrameScheduler frameSchedulerDecoder = new IndexedFrameScheduler(animationBackend,
                            frameIndexes);
                    FrameIndexPlugin frameSchedulerPlugin = new FrameIndexPlugin(frameIndexes, frameSchedulerDecoder);
                    info.a(frameSchedulerPlugin);

                    return frameSchedulerDecoder;
                }

                return null;
            }
        });
    }

    /**
     * Keeps indexes in 0..frameCount-1 that differ from the previously kept one, and reports
     * problems to the listener with the unfiltered array. Example with 5 frames: [0,1,1,3,7,4]
     * returns [0,1,3,4] and is reported. [0,2,3] is returned unchanged but still reported, since
     * frame 4 is never listed. An empty array returns empty and is reported.
     */
    private static int[] filterFrameIndexes(
            @NonNull com.facebook.fresco.animation.a.a_2 animationBackend,
            @NonNull int[] frameIndexes, FrameIndexListener frameIndexListener) {
        //越界处理
        int frameCount = animationBackend.e();
        boolean hasBadIndex = false;

        List<Integer> indexes = new ArrayList<>();
        // Starts at -1 so the first valid index is never taken for a repeat. It tracks the last
        // kept value, so only back-to-back duplicates are dropped and [1,3,1] survives.
        int index = -1;
        for (int frameIndex : frameIndexes) {
            if (frameIndex >= frameCount || frameIndex <= -1 || frameIndex == index) {
                hasBadIndex = true;
                continue;
            }
            indexes.add(frameIndex);
            index = frameIndex;
        }

        // 不包含最后一帧时也视为异常
        if (!hasBadIndex) {
            // Runs only when every index passed the loop, so searching the original array is
            // enough.
            hasBadIndex = true;
            for (int i : frameIndexes) {
                if (i == frameCount - 1) {
                    hasBadIndex = false;
                    break;
                }
            }
        }

        if (hasBadIndex && frameIndexListener != null) {
            frameIndexListener.onInvalidFrameIndexes(frameCount, frameIndexes);
        }

        // The copy may be shorter than the input array.
        int[] calcFrameIndexes = new int[indexes.size()];
        for (int i = 0; i < calcFrameIndexes.length; i++) {
            calcFrameIndexes[i] = indexes.get(i);
        }
        return calcFrameIndexes;
    }
}
