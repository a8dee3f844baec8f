/*
 * Brings up the APM stack once per process. It stores the supplied BaseApmServices config in
 * ApmContext, registers a ServiceCreator with ServiceManager for each service type, starts the
 * startup task runner, and then submits a background task that starts cleanup, upload, memory and
 * block monitoring, and launch tracing. Most creators call back into the BaseApmServices instance,
 * so a subclass changes behavior by overriding its hooks. A listener on DbSizeMonitor turns
 * database size checks into an apm_db_size event. Order matters: the context is filled first,
 * services are registered before any component starts, and main-process-only work is gated on
 * ApmContext.isMainProcess().
 */
package com.bytedance.apm.init;

import com.bytedance.apm.ApmContext;
import com.bytedance.apm.ApmStartManager;
import com.bytedance.apm.config.ResourceMonitorConfig;
import com.bytedance.apm.launch.LaunchTracker;
import com.bytedance.apm.trace.TraceHelper;
import com.bytedance.apmcore.base.ApmAgent;
import com.bytedance.apmcore.base.log.DefaultLogger;
import com.bytedance.apmcore.block.detector.BlockDetector;
import com.bytedance.apmcore.block.monitor.IBlockMonitor;
import com.bytedance.apmcore.block.service.BlockServiceImpl;
import com.bytedance.apmcore.cleanup.DbCleaner;
import com.bytedance.apmcore.event.EventMonitor;
import com.bytedance.apmcore.event.storage.IStorageTracker;
import com.bytedance.apmcore.init.impl.DefaultMemoryService;
import com.bytedance.apmcore.init.impl.startup.StartupTaskRunner;
import com.bytedance.apmcore.memory.MemoryMonitor;
import com.bytedance.apmcore.memory.api.IMemoryService;
import com.bytedance.apmcore.perf.impl.PerfServiceImpl;
import com.bytedance.apmcore.service.ServiceCreator;
import com.bytedance.apmcore.service.ServiceManager;
import com.bytedance.apmcore.service.agent.IApmAgent;
import com.bytedance.apmcore.service.api.IBlockService;
import com.bytedance.apmcore.service.api.IPerfService;
import com.bytedance.apmcore.service.data.IDataProvider;
import com.bytedance.apmcore.service.trace.ITraceConfig;
import com.bytedance.apmcore.store.db.DbConfig;
import com.bytedance.apmcore.store.db.DbManager;
import com.bytedance.apmcore.store.db.record.IEventRecorder;
import com.bytedance.apmcore.store.db.size.DbSizeInfo;
import com.bytedance.apmcore.store.db.size.DbSizeListener;
import com.bytedance.apmcore.store.db.size.DbSizeMonitor;
import com.bytedance.apmcore.upload.NetworkConfig;
import com.bytedance.apmcore.upload.UploadManager;
import com.bytedance.apmcore.upload.handler.IExceptionHandler;
import com.bytedance.apmcore.util.CollectionUtils;
import com.bytedance.apmcore.util.log.LogHelper;
import com.bytedance.apmcore.util.thread.ApmTask;
import com.bytedance.apmcore.util.thread.ApmThreadPool;
import com.bytedance.apmcore.util.thread.ThreadType;
import com.bytedance.services.apm.api.ByteTransformer;
import com.bytedance.services.apm.api.IHttpService;

import java.util.List;

import org.json.JSONObject;

/**
 * Registers the APM services and starts all APM components.
 */
public class ApmInitializer {

    /**
     * Guards against a second init; it is only touched inside the synchronized init, and volatile
     * makes the latest value visible to other threads.
     */
    private static volatile boolean initialized = false;

    public static synchronized void init(final BaseApmServices services) {
        if (initialized) {
            return;
        }
        // Set before any other step, so if a later step throws, later calls still return early
        // instead of registering services a second time.
        initialized = true;
        // Config and timestamps go to ApmContext first so that later steps such as the
        // debug check and the main-process checks can read them.
        ApmContext.setInitConfig(services);
        // Init time and start time come from two separate clock reads, so they can differ by a
        // millisecond or so.
        ApmContext.setInitTime(System.currentTimeMillis());
        ApmContext.setStartTime(System.currentTimeMillis());
        if (ApmContext.isDebugMode()) {
            LogHelper.info("APM-Hub", "APM init start in process " + services.getProcessName());
        }

        LogHelper.setLogger(new DefaultLogger());
        // Each creator captures services, and its body runs whenever ServiceManager invokes
        // create, not here, so the BaseApmServices hooks are called at that point.
        ServiceManager.registerService(IHttpService.class, new ServiceCreator() {
            @Override
            public IHttpService create() {
                return services.getHttpService();
            }
        });
        ServiceManager.registerService(IEventRecorder.class, new ServiceCreator() {
            @Override
            public IEventRecorder create() {
                return services.createEventRecorder();
            }
        });
        ServiceManager.registerService(IStorageTracker.class, new ServiceCreator() {
            @Override
            public IStorageTracker create() {
                return services.createStorageTracker();
            }
        });
        ServiceManager.registerService(IBlockMonitor.class, new ServiceCreator() {
            @Override
            public IBlockMonitor create() {
                return services.createBlockMonitor();
            }
        });
        ServiceManager.registerService(ResourceMonitorConfig.class, new ServiceCreator() {
            @Override
            public ResourceMonitorConfig create() {
                return services.createResourceMonitor();
            }
        });
        // This creator builds a new ApmAgent on every create call rather than returning a shared
        // instance.
        ServiceManager.registerService(IApmAgent.class, new ServiceCreator() {
            @Override
            public IApmAgent create() {
                return new ApmAgent();
            }
        });
        ServiceManager.registerService(ByteTransformer.class, new ServiceCreator() {
            @Override
            public ByteTransformer create() {
                return services.getApmService();
            }
        });
        ServiceManager.registerService(IDataProvider.class, new ServiceCreator() {
            @Override
            public IDataProvider create() {
                return services.getDataProvider();
            }
        });
        ServiceManager.registerService(IPerfService.class, new ServiceCreator() {
            @Override
            public IPerfService create() {
                return PerfServiceImpl.getInstance();
            }
        });
        new ApmAgent();
        ServiceManager.registerService(IExceptionHandler.class, new ServiceCreator() {
            @Override
            public IExceptionHandler create() {
                return services.createExceptionHandler();
            }
        });
        ServiceManager.registerService(NetworkConfig.class, new ServiceCreator() {
            @Override
            public NetworkConfig create() {
                return services.getNetworkConfig();
            }
        });
        ServiceManager.registerService(ITraceConfig.class, new ServiceCreator() {
            @Override
            public ITraceConfig create() {
                return services.getTraceConfig();
            }
        });
        ServiceManager.registerService(IMemoryService.class, new ServiceCreator() {
            @Override
            public IMemoryService create() {
                return new DefaultMemoryService();
            }
        });
        ServiceManager.registerService(IBlockService.class, new ServiceCreator() {
            @Override
            public IBlockService create() {
                return BlockServiceImpl.getInstance();
            }
        });

        // With the base BaseApmServices, getAppConfig returns null, so a subclass must override it
        // for this creator to yield a DbConfig.
        ServiceManager.registerService(DbConfig.class, new ServiceCreator() {
            @Override
            public DbConfig create() {
                return services.getAppConfig();
            }
        });

        // Started on the calling thread, before the background task below is submitted.
        StartupTaskRunner.getInstance().start();

        // The remaining components start on the LIGHT_WEIGHT pool, so init returns without waiting
        // for them; the task carries services.getDefaultTimestamp(), which is 0 unless overridden.
        ApmThreadPool.getExecutor(ThreadType.LIGHT_WEIGHT).submit(new ApmTask(services.getDefaultTimestamp()) {
            @Override
            public void run() {
                // DbCleaner is set up with the DbManager before UploadManager starts within this
                // task.
                DbCleaner.init(DbManager.getInstance());
                UploadManager.getInstance().start();

                // Memory monitoring runs only in the main process, while block detection and
                // ApmStartManager start in every process.
                if (ApmContext.isMainProcess()) {
                    MemoryMonitor.getInstance().start();
                }
                BlockDetector.getInstance().start();
                ApmStartManager.getInstance().start();
                // Launch tracking and trace info are main-process only and come after
                // ApmStartManager.start() in this task.
                if (ApmContext.isMainProcess()) {
                    LaunchTracker.init();
                    ApmContext.setTraceInfo(TraceHelper.getTraceInfo());
                }
            }
        });

        // Runs right after the submit, so the listener may be installed while the background task
        // is still starting components.
        reportDbSize();
    }

    /**
     * Only installs a DbSizeMonitor listener; nothing is reported until DbSizeMonitor calls
     * onDbSizeChecked.
     */
    private static void reportDbSize() {
        DbSizeMonitor.getInstance().setListener(new DbSizeListener() {
            @Override
            public void onDbSizeChecked(List<DbSizeInfo> sizeInfoList) {
                // A null or empty list, as judged by CollectionUtils.isEmpty, produces no event.
                if (CollectionUtils.isEmpty(sizeInfoList)) {
                    return;
                }
                JSONObject dbSize = new JSONObject();
                // Each entry adds two keys built from its name; for example, the name events gives
                // before_size_events and after_size_events. A repeated name overwrites the earlier
                // values, and a put that throws is ignored while the loop goes on.
                for (DbSizeInfo sizeInfo : sizeInfoList) {
                    try {
                        dbSize.put("before_size_" + sizeInfo.getName(), sizeInfo.getBeforeSize());
                        dbSize.put("after_size_" + sizeInfo.getName(), sizeInfo.getAfterSize());
                    } catch (Exception ignore) {
                    }
                }
                // All sizes go out as one apm_db_size event, with dbSize as the third argument and
                // null for the second and fourth.
                EventMonitor.monitorEvent("apm_db_size", null, dbSize, null);
            }
        });
    }

}
