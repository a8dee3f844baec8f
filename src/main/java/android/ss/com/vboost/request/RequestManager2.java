/*
 * Turns caller events into validated requests and routes them. createRequest converts each event
 * into a request with clamped levels and timeouts and an execution mode. DIRECT requests are
 * dispatched synchronously under the lock. ASYNC requests go into a sorted pending set per type
 * and, when allowed to preempt the running request of that type, onto the scheduler through
 * AsyncRequestTask. A TimeoutTask can later undo a request. Both completion callbacks clear the
 * running and source maps, and the timed path starts the next pending request. registerApplication
 * must run first; until then perform returns null.
 */
package android.ss.com.vboost.request;

import android.content.Context;

import android.ss.com.vboost.BoostEvent;
import android.ss.com.vboost.BoostLevel;
import android.ss.com.vboost.BoostType;
import android.ss.com.vboost.ClusterType;
import android.ss.com.vboost.PresetScenes;
import android.ss.com.vboost.VboostListener;
import android.ss.com.vboost.provider.ProviderManager;
import android.ss.com.vboost.util.CallbackHub;
import android.ss.com.vboost.util.Logger2;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * 请求管理类
 */
public class RequestManager2 {

    private static final String TAG = "f";
    //请求等待队列映射表
    private Map<BoostType, TreeSet<BoostRequest>> pendingRequests = new HashMap<>();
    /**
     * Guards pendingRequests and runningRequests, which are plain HashMaps. It must be reentrant
     * because DIRECT dispatch calls completeDirectRequest from inside commitRequest while the lock
     * is already held.
     */
    private final transient ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();
    //运行请求队列
    private Map<BoostType, BoostRequest> runningRequests = new HashMap<>();
    /**
     * Two-thread pool created in the constructor; it runs both the async provider calls and the
     * timeout tasks.
     */
    private ScheduledExecutorService scheduler = null;
    //事件绑定
    private ConcurrentHashMap<BoostRequest, BoostEvent> requestSources =
            new ConcurrentHashMap<>();
    //单例绑定
    private ConcurrentHashMap<BoostEvent, BoostRequest> capabilityRequests =
            new ConcurrentHashMap<>();
    /**
     * Maps a scene id to its support flag and is filled only in registerApplication. Ids that were
     * never filled read as false, so createRequest rejects those scenes.
     */
    private SparseBooleanArray presetSceneSupport = new SparseBooleanArray();
    private static boolean registered;
    /**
     * Checked first in perform; when false, every event is ignored and null is returned.
     */
    private volatile static boolean enabled = true;

    /**
     * Held weakly, so once the caller's listener is garbage collected, provider results are
     * silently dropped.
     */
    private WeakReference<VboostListener.ResultListener> listener;

    /**
     * Registered with CallbackHub in registerApplication; it forwards each provider result
     * unchanged to the listener while that listener is still reachable.
     */
    private CallbackHub.ResultCallback providerListener = new CallbackHub.ResultCallback() {
        @Override
        public void onResult(@NonNull String requestId, @Nullable JSONObject data,
                             @Nullable String method, @Nullable String params, @NonNull String jsonExtras) {
            if (listener == null || listener.get() == null) return;
            listener.get().onResult(requestId, data, method, params, jsonExtras);
        }
    };

    private RequestManager2() {
        scheduler = new ScheduledThreadPoolExecutor(2);
    }

    /**
     * Holder idiom: the instance and its two-thread scheduler are created on the first getInstance
     * call, and JVM class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final RequestManager2 INSTANCE = new RequestManager2();
    }

    public static RequestManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Must run once before any request: binds the providers to the application, records which
     * preset scenes they support and routes their results to the listener (held weakly).
     */
    public void registerApplication(Context context, VboostListener.ResultListener resultListener) {
        ProviderManager.getInstance().init(context);
        // Scene support is sampled once here; later requests read only this snapshot.
        for (PresetScenes scene : PresetScenes.values()) {
            presetSceneSupport.put(scene.getId(), ProviderManager.getInstance().supportsScene(scene.getId()));
        }
        listener = resultListener == null ? null : new WeakReference<>(resultListener);
        CallbackHub.setResultCallback(providerListener);
        // Set last, so the readiness checks in perform and isCapabilitySupported pass only after
        // the support table and listener are in place.
        registered = true;
    }

    /**
     * Returns false before registration; afterwards it defers entirely to the provider manager.
     */
    public boolean isCapabilitySupported(BoostType type) {
        if (!registered) {
            Logger2.debug(TAG, "registerApplication must be called before!!!");
            return false;
        }

        return ProviderManager.getInstance().supportsType(type);
    }


    /**
     * Builds a request from an event, or returns null when the type is out of range or
     * unsupported, or when a thread id or scene is rejected. A reusable request stored earlier
     * under this event is taken out of capabilityRequests and reused; otherwise a fresh one is
     * created. The mode defaults to ASYNC, and each type's case may switch it to DIRECT.
     */
    private BoostRequest createRequest(BoostEvent event) {

        if (event.type < BoostType.TYPE_MIN.getValue()
                || event.type > BoostType.TYPE_MAX.getValue()) {
            Logger2.error(TAG, "capability out of range, must give a boost type for a request!!! request:" + event.type);
            return null;
        }

        if (!isCapabilitySupported(BoostType.fromValue(event.type))) {
            Logger2.warn(TAG, "not support this capability!");
            return null;
        }

        //组装请求
        BoostRequest request = capabilityRequests.remove(event);

        // A cached request keeps fields from its earlier use, such as its timeout task; only the
        // fields written below are refreshed.
        if (request == null) {
            request = new BoostRequest(BoostType.fromValue(event.type));
            request.event = event;
        }
        request.mode = ExecutionMode.ASYNC;

        switch (BoostType.fromValue(event.type)) {
            case CPU_FREQ_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case CPU_FREQ_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MAX:
            case UFS_FREQ_MIN:
                // Levels are clamped to the LEVEL_0..LEVEL_9 ordinals: level 12 becomes LEVEL_9
                // and -3 becomes LEVEL_0.
                if (event.level > BoostLevel.LEVEL_9.ordinal()
                        || event.level < BoostLevel.LEVEL_0.ordinal()) {
                    Logger2.warn(TAG, "your request level is out of range:["
                            + BoostLevel.LEVEL_0.ordinal() + ","
                            + BoostLevel.LEVEL_9.ordinal() + "]");
                    if (event.level > BoostLevel.LEVEL_9.ordinal()) {
                        request.level = BoostLevel.LEVEL_9;
                    }
                    if (event.level < BoostLevel.LEVEL_0.ordinal()) {
                        request.level = BoostLevel.LEVEL_0;
                    }
                } else {
                    request.level = BoostLevel.fromValue(event.level);
                }

                // Timeouts below 50 ms are raised to 50, so 20 becomes 50 and 50 is kept. A 50 ms
                // request still gets no timer, because shouldSetTimeout needs more than 50.
                if (event.timeout < 50) {
                    Logger2.warn(TAG, "timeout must more than 50");
                    request.timeout = 50;
                } else {
                    request.timeout = event.timeout;
                }

                break;
            case CPU_AFFINITY:
                // Thread ids of 1 or less are rejected. A cached request already removed above is
                // not put back into the cache.
                if (event.tid <= 1) {
                    Logger2.warn(TAG, "your request tid is error");
                    return null;
                }
                request.tid = event.tid;
                request.restore = event.restore;
                // Reusable requests are stored in capabilityRequests under their event after
                // commit, so a later event with the same key, such as a restore, finds this same
                // object.
                request.reusable = true;

                // Clusters are clamped by value to the SILVER..SUPER range; anything above SUPER
                // becomes SUPER and anything below SILVER becomes SILVER.
                if (event.cluster > ClusterType.SUPER.getValue()
                        || event.cluster < ClusterType.SILVER.getValue()) {
                    Logger2.warn(TAG, "your request cluster is out of range:["
                            + ClusterType.SILVER.getValue() + ","
                            + ClusterType.SUPER.getValue() + "]");
                    if (event.cluster > ClusterType.SUPER.getValue()) {
                        request.cluster = ClusterType.SUPER;
                    }
                    if (event.cluster < ClusterType.SILVER.getValue()) {
                        request.cluster = ClusterType.SILVER;
                    }
                } else {
                    request.cluster = ClusterType.fromValue(event.cluster);
                }

                request.mode = ExecutionMode.DIRECT;
                break;
            case TASK_PRIORITY:
                if (event.tid <= 1) {
                    Logger2.warn(TAG, "your request tid is error");
                    return null;
                }
                if (event.priority > BoostLevel.LEVEL_9.ordinal()
                        || event.priority < BoostLevel.LEVEL_0.ordinal()) {
                    Logger2.warn(TAG, "your request level is out of range:["
                            + BoostLevel.LEVEL_0.ordinal() + ","
                            + BoostLevel.LEVEL_9.ordinal() + "]");
                    if (event.level > BoostLevel.LEVEL_9.ordinal()) {
                        request.level = BoostLevel.LEVEL_9;
                    }
                    if (event.level < BoostLevel.LEVEL_0.ordinal()) {
                        request.level = BoostLevel.LEVEL_0;
                    }
                }

                // The priority is passed through unchanged and is also mapped to a level with
                // BoostLevel.fromValue.
                request.tid = event.tid;
                request.priority = event.priority;
                request.level = BoostLevel.fromValue(event.priority);
                request.restore = event.restore;
                request.reusable = true;
                request.mode = ExecutionMode.DIRECT;
                break;
            case PRESET_SCENE:
                //check if the scene is forbidden.
                if (!presetSceneSupport.get(event.scene.getId()) || !PresetScenes.isValid(event.scene.getId())) {
                    Logger2.warn(TAG, "scene " + event.scene.getName() + " is forbidden or invalid!!!");
                    return null;
                }
                Logger2.debug(TAG, "request preset_scene " + event.scene.getName());

                request.scene = event.scene;
                request.mode = ExecutionMode.ASYNC;

                // Scenes take one of three forms. A restore runs synchronously once and cancels
                // the pending timer of the cached request. A positive timeout gives a one-shot
                // timed request. Otherwise the request is reusable and gets a default timeout.
                if (event.restore) {
                    Logger2.debug(TAG, "restore scene " + request.scene.getName());

                    request.restore = true;
                    request.reusable = false;
                    request.mode = ExecutionMode.DIRECT;
                    request.setPolicy(ProviderPolicy.ONE_TIME);

                    //cancel the pending timeout task of the scene being restored
                    TimeoutTask task = request.getTimeoutTask();
                    // Cancelling stops the timer, so TimeoutTask does not restore the same scene
                    // again; cancel(true) may interrupt the task if it is already running.
                    if (task != null) {
                        task.getFuture().cancel(true);
                    }
                } else if (event.timeout > 0) {
                    request.restore = false;
                    request.timeout = event.timeout;
                    request.reusable = false;
                    request.setPolicy(ProviderPolicy.USE_OURS);
                } else {
                    request.restore = false;
                    request.reusable = true;
                    // 50 * 1000 ms, that is 50 seconds, for scenes requested without a timeout.
                    request.timeout = 50 * 1000;
                    request.setPolicy(ProviderPolicy.USE_OURS);
                }

                break;
            case THUMB_FETCH:
                //同步执行，直接返回结果
                request.mode = ExecutionMode.DIRECT;
                break;
            default:
                break;
        }

        // Extras are attached by reference inside a new wrapper. When the event has no extras, any
        // extras left on a cached request stay in place.
        if (event.extras != null) {
            request.extras = new RequestExtras();
            request.extras.bundle = event.extras;
        }

        return request;
    }

    /**
     * Returns null when the manager is disabled, unregistered or the event is rejected. Otherwise
     * it returns the provider's result for DIRECT requests, or the request object itself for ASYNC
     * ones.
     */
    public Object perform(BoostEvent event) {

        if (!enabled) {
            Logger2.debug(TAG, "vboost not enable!");
            return null;
        }

        if (!registered) {
            Logger2.debug(TAG, "registerApplication must be called before!!!");
            return null;
        }

        Object result = null;

        BoostRequest request = createRequest(event);

        //提交请求
        if (request != null) {
            // The source entry is stored before the commit, so a DIRECT request completing
            // inside commit finds it to remove.
            requestSources.put(request, event);
            result = commitRequest(request);
            // Cached after the commit for reuse by the next createRequest with this event;
            // completeTimeoutRequest with clearCapability set removes the entry again.
            if (request.reusable) {
                capabilityRequests.put(event, request);
            }
        }

        return result;
    }

    /**
     * Schedules a TimeoutTask after getTimeout() milliseconds. It links task, future and request,
     * so a later scene restore can reach the future and cancel it.
     */
    private void scheduleTimeout(BoostRequest request) {
        Logger2.debug(TAG, "set timeout task");
        TimeoutTask task = new TimeoutTask(request);
        ScheduledFuture<Integer> future = scheduler.schedule(task, request.getTimeout(), TimeUnit.MILLISECONDS);

        task.setFuture(future);
        request.setTimeoutTask(task);
    }

    /**
     * 请求提交
     */
    private Object commitRequest(BoostRequest request) {
        // ASYNC callers get the request object back as a handle; only the DIRECT branch replaces
        // it with the provider's result.
        Object result = request;

        Logger2.debug(TAG, "commit request lock");
        lock.lock();
        try {
            if (request.mode == ExecutionMode.ASYNC) {
                TreeSet<BoostRequest> list = pendingRequests.get(request.type);
                if (list == null) {
                    list = new TreeSet<>();
                    pendingRequests.put(request.type, list);
                }
                list.add(request);
                // The request has just been added, but runNextRequest polls the head of the set in
                // its sort order, which need not be this request.
                if (shouldNotifyProvider(request)) {
                    runNextRequest(request.type);
                }
            } else {
                // Marked running before dispatch; completeDirectRequest removes the mark during
                // the same call by re-entering the lock.
                runningRequests.put(request.type, request);
                result = RequestDispatch.dispatch(request);
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * 请求运行
     * 1. 检测优先级，然后调用ProviderManager向provider下发请求
     * 2. 处理超时时间，添加timeout
     * 3. 更新请求状态
     */
    private void runNextRequest(BoostType type) {
        // Called only with the lock held, from commitRequest and completeTimeoutRequest.
        Logger2.debug(TAG, "do request");
        TreeSet<BoostRequest> list = pendingRequests.get(type);
        if (list != null) {

            BoostRequest request = list.pollFirst();

            //start task
            request.setStartTime(System.currentTimeMillis());

            // The timer is scheduled before the provider is notified, so it counts from the
            // recorded start.
            if (shouldSetTimeout(request)) {
                scheduleTimeout(request);
                request.timeout = request.getTimeout();
            }

            // notify provider
            if (shouldNotifyProvider(request)) {
                Logger2.debug(TAG, "Async notify provider");
                scheduler.submit(new AsyncRequestTask(request));
                // Recorded as running right after submission. The async task may already be
                // running, but its completion needs this lock, so it waits until the caller
                // releases it.
                runningRequests.put(request.type, request);
            }
        }
    }

    /**
     * 完成延时请求的回调
     */
    void completeTimeoutRequest(BoostRequest request,boolean clearCapability) {
        // AsyncRequestTask calls this with clearCapability false and TimeoutTask with true. Only
        // the true case drops the cached reusable request for the event.
        Logger2.debug(TAG, "completeTimeoutRequest to schedule next request.");
        lock.lock();
        try {
            requestSources.remove(request);

            // The running slot is cleared by type, not by identity, so whichever request of this
            // type is running is removed.
            runningRequests.remove(request.type);
            if (clearCapability) capabilityRequests.remove(request.event);

            TreeSet<BoostRequest> list = pendingRequests.get(request.type);
            // Starts the next pending request only when one of this type is waiting.
            if (list != null && !list.isEmpty()) {
                runNextRequest(request.type);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 完成直接请求的回调
     */
    void completeDirectRequest(BoostRequest request) {
        // Unlike the timeout path, this does not start the next pending request.
        Logger2.debug(TAG, "completeDirectRequest to schedule next request.");

        lock.lock();
        try {
            requestSources.remove(request);
            runningRequests.remove(request.type);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only USE_OURS requests with a timeout strictly above 50 ms get a timer: 50 gives none, while
     * 51 is scheduled.
     */
    private boolean shouldSetTimeout(BoostRequest request) {

        boolean should = request.getPolicy() == ProviderPolicy.USE_OURS && request.getTimeout() > 50 ? true : false;

        Logger2.debug(TAG, "Should set timeout task:" + should);

        return should;
    }

    /**
     * With no running request of this type the answer is true. Otherwise the queue order decides:
     * LAGER preempts with a higher level ordinal, SMALL with a lower one, LIFO always, and FIFO
     * never. For example, with LEVEL_3 running, a LAGER request at LEVEL_5 gives true. USE_OURS
     * and USE_PROVIDERS requests with a timeout of 50 ms or less are refused regardless.
     */
    private boolean shouldNotifyProvider(BoostRequest request) {

        BoostRequest ruuningRequests = runningRequests.get(request.type);
        //与同类型正在运行的请求比较
        if ((null != runningRequests) && (null != ruuningRequests)) {
            boolean should = false;
            switch (request.getOrder()) {
                case LAGER:
                    should = request.level.ordinal() > ruuningRequests.level.ordinal() ? true : false;
                    break;
                case SMALL:
                    should = request.level.ordinal() < ruuningRequests.level.ordinal() ? true : false;
                    break;
                case LIFO:
                    should = true;
                    break;
                default:
                    break;
            }

            //超时时长不超过50ms时不通知provider
            if (((request.getPolicy() == ProviderPolicy.USE_OURS) || (request.getPolicy() == ProviderPolicy.USE_PROVIDERS)) && (request.getTimeout() <= 50)) {
                return false;
            }
            Logger2.debug(TAG, "Should notify provider:" + should);

            return should;
        }
        return true;
    }
}
