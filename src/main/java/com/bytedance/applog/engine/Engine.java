/*
 * Collects events in-process. receive() filters and stamps each event, reports it to the event
 * observers and adds it to a shared static queue. process() drains that queue into a record capped
 * at MAX_RECORDED entries. The queue and the record are static, each guarded by its own lock, so
 * events received while no engine is started wait in the queue. Only the engine held in sEngine,
 * the latest one constructed, drains on receipt, and only after start(). Otherwise the queue waits
 * for start() or setSenderEnable(true).
 */
package com.bytedance.applog.engine;

import android.app.Application;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.UriConfig;
import com.bytedance.applog.bdinstall.IBdInstallService;
import com.bytedance.applog.filter.AbstractEventFilter;
import com.bytedance.applog.manager.ConfigManager;
import com.bytedance.applog.manager.DeviceManager;
import com.bytedance.applog.monitor.Monitor;
import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.applog.store.BaseData;
import com.bytedance.applog.store.Event;
import com.bytedance.applog.store.EventMisc;
import com.bytedance.applog.store.EventV3;
import com.bytedance.applog.util.DataObserverHolder;
import com.bytedance.applog.util.EventObserverHolder;
import com.bytedance.applog.util.SessionObserverHolder;
import com.bytedance.applog.util.TLog;
import com.bytedance.bdinstall.InstallInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AppLog's engine: registers the device when started, stamps each received event with the
 * session and user, drops events the client filter blocks, tells the event observers, and keeps
 * the events in a bounded log (this app sends no batches off the device; flush moves the queue
 * into the log).
 */
public class Engine {
    static final int MAX_RECORDED = 500;

    private static volatile Engine sEngine;
    private static final List<BaseData> sQueue = new ArrayList<>();
    private static final List<BaseData> sRecorded = new ArrayList<>();

    private final Application mApp;
    private final ConfigManager mConfig;
    private final DeviceManager mDevice;
    private final IBdInstallService mInstall;
    private volatile boolean mStarted;
    private volatile boolean mSenderEnabled = true;
    private volatile UriConfig mUriConfig;
    private volatile String mLanguage;
    private volatile String mRegion;

    public Engine(Application app, ConfigManager config, DeviceManager device, IBdInstallService install) {
        mApp = app;
        mConfig = config;
        mDevice = device;
        mInstall = install;
        // sEngine is set before the auto start, so events received while start() runs already
        // reach this engine.
        sEngine = this;
        if (config.getInitConfig().autoStart()) {
            start();
        }
    }

    /** Registers the device, tells the id observers, and opens a session. */
    public void start() {
        if (mStarted) {
            return;
        }
        // mStarted is set before the install and session calls. A second start() during them
        // returns at once, and events received meanwhile are drained straight away.
        mStarted = true;
        mInstall.start(mApp, mConfig.getAid(), mConfig.getInitConfig().getChannel());
        InstallInfo info = mInstall.getInstallInfo();
        if (info != null) {
            DataObserverHolder.getInstance().onIdLoaded(info.getDid(), info.getIid(), info.getSsid());
        }
        String sessionId = Session.start();
        SessionObserverHolder.getInstance().onSessionStart(Session.currentId(), sessionId);
        // The flush moves events queued before the start into the record.
        process(null, true);
    }

    public void destroy() {
        if (mStarted) {
            SessionObserverHolder.getInstance().onSessionTerminate(Session.currentId(), Session.getSessionId());
        }
        mStarted = false;
        // Only the current engine clears sEngine, so destroying an older engine leaves a newer one
        // in place.
        if (sEngine == this) {
            sEngine = null;
        }
    }

    public DeviceManager getDm() {
        return mDevice;
    }

    public static String getSessionId() {
        return Session.getSessionId();
    }

    /** Takes an event in: filtered, stamped, told to the observers, then queued. */
    public static void receive(BaseData data) {
        // The monitor key follows the data type: EventV3 counts under event_v3, EventMisc under
        // log_data, and anything else under event.
        Monitor.Key key = data instanceof EventV3 ? Monitor.Key.event_v3
                : data instanceof EventMisc ? Monitor.Key.log_data : Monitor.Key.event;
        AbstractEventFilter filter = AppLog.getEventFilterByClient();
        // A filter that answers false for the event name drops the event before it is stamped or
        // queued. With no filter, every event is kept.
        if (filter != null && !filter.filter(data.getEventName())) {
            AppLogMonitor.record(key, Monitor.State.f_filter);
            return;
        }
        // Before the first start() the session id is null and the user id 0, and events carry
        // those values.
        data.sessionId = Session.getSessionId();
        data.userId = Session.sUserId;
        // EventV3 is tested before Event, so it goes to onEventV3 with its params parsed into
        // JSON.
        if (data instanceof EventV3) {
            EventV3 event = (EventV3) data;
            EventObserverHolder.getInstance().onEventV3(event.event, parse(event.params));
        } else if (data instanceof Event) {
            Event event = (Event) data;
            EventObserverHolder.getInstance().onEvent(event.category, event.tag, event.label,
                    event.value, event.extValue, event.params);
        }
        synchronized (sQueue) {
            sQueue.add(data);
        }
        // sEngine is read once into a local, so a concurrent destroy() clearing it can't turn it
        // null between the check and the call.
        Engine engine = sEngine;
        if (engine != null && engine.mStarted) {
            engine.process(null, false);
        }
    }

    /** Moves the queued events into the record (when sending is enabled). */
    public void process(Object unused, boolean flush) {
        if (!mSenderEnabled) {
            return;
        }
        List<BaseData> batch;
        synchronized (sQueue) {
            // The queue is copied and cleared under its own lock, then recorded under the record
            // lock. This lets receive() keep queueing while a batch is recorded.
            batch = new ArrayList<>(sQueue);
            sQueue.clear();
        }
        synchronized (sRecorded) {
            for (BaseData data : batch) {
                sRecorded.add(data);
                AppLogMonitor.record(data instanceof EventV3 ? Monitor.Key.event_v3 : Monitor.Key.event,
                        Monitor.State.success);
                TLog.d("event " + data.getEventName(), null);
            }
            // The oldest entries go first. With 498 recorded and a batch of 5, the record holds
            // 503, the 3 oldest are removed, and 500 remain.
            while (sRecorded.size() > MAX_RECORDED) {
                sRecorded.remove(0);
            }
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<BaseData> getRecordedEvents() {
        synchronized (sRecorded) {
            // The result is a snapshot that can't be changed; events recorded later don't appear
            // in it.
            return Collections.unmodifiableList(new ArrayList<>(sRecorded));
        }
    }

    public void setLanguageAndRegion(String language, String region) {
        mLanguage = language;
        mRegion = region;
    }

    public void setUserUniqueId(String uniqueId) {
        mDevice.setUserUniqueId(uniqueId);
    }

    public void setSenderEnable(boolean enable, Context context) {
        mSenderEnabled = enable;
        // Turning sending on drains everything queued while it was off. Turning it off leaves new
        // events waiting in the queue.
        if (enable) {
            process(null, true);
        }
    }

    public void setUriConfig(UriConfig uriConfig) {
        mUriConfig = uriConfig;
    }

    /** Profile calls are kept as misc events (0: set once, 1: sync). */
    public void userProfileExec(int type, JSONObject profileData, UserProfileCallback callback) {
        // With no data, nothing is queued and the callback receives -1.
        if (profileData == null) {
            if (callback != null) callback.onFail(-1);
            return;
        }
        // Type 0 becomes profile_set_once and every other type becomes profile_sync. Success is
        // reported once the event is handed to receive(), whether or not the filter kept it.
        receive(new EventMisc(type == 0 ? "profile_set_once" : "profile_sync", profileData));
        if (callback != null) callback.onSuccess();
    }

    public void startSimulator(String simulator) {
        TLog.i("simulator " + simulator + " is not supported", null);
    }

    private static JSONObject parse(String params) {
        // Null or malformed params give an empty object, so the observers always receive a
        // JSONObject.
        if (params == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
