// Stand-in for the push SDK's start-up request (maker's SDK, not served by any registry): what the
// app hands the push SDK at start (its identity, host, listeners), built by c_2.a_2.
package com.bytedance.push;

import android.app.Application;

import com.bytedance.ultraman.app.AppInfoProvider;
import com.ss.android.newmedia.redbadge.g;

public class c_2 {
    public final Application application;
    public final com.bytedance.push.a_2 config;
    public final String host;
    public final boolean debug;
    public final com.bytedance.push.c.e eventSender;
    public final AppInfoProvider appInfo;
    public final com.bytedance.push.c.s clickHandler;
    public final com.bytedance.push.c.d_2 notificationBuilder;
    public final com.bytedance.push.c.i messageListener;
    public final g redBadge;
    public final com.bytedance.push.g.a_2 monitor;
    /** Whether the SDK's own process (and its keep-alive) is to run. */
    public final boolean separateProcess;

    private c_2(a_2 b) {
        application = b.application;
        config = b.config;
        host = b.host;
        debug = b.debug;
        eventSender = b.eventSender;
        appInfo = b.appInfo;
        clickHandler = b.clickHandler;
        notificationBuilder = b.notificationBuilder;
        messageListener = b.messageListener;
        redBadge = b.redBadge;
        monitor = b.monitor;
        separateProcess = b.separateProcess;
    }

    public static class a_2 {
        private final Application application;
        private final com.bytedance.push.a_2 config;
        private final String host;
        private boolean debug;
        private com.bytedance.push.c.e eventSender;
        private AppInfoProvider appInfo;
        private com.bytedance.push.c.s clickHandler;
        private com.bytedance.push.c.d_2 notificationBuilder;
        private com.bytedance.push.c.i messageListener;
        private g redBadge;
        private com.bytedance.push.g.a_2 monitor;
        private boolean separateProcess;

        public a_2(Application application, com.bytedance.push.a_2 config, String host) {
            this.application = application;
            this.config = config;
            this.host = host;
        }

        public a_2 a(boolean debug) { this.debug = debug; return this; }
        public a_2 a(com.bytedance.push.c.e eventSender) { this.eventSender = eventSender; return this; }
        public a_2 a(AppInfoProvider appInfo) { this.appInfo = appInfo; return this; }
        public a_2 a(com.bytedance.push.c.s handler) { this.clickHandler = handler; return this; }
        public a_2 a(com.bytedance.push.c.d_2 builder) { this.notificationBuilder = builder; return this; }
        public a_2 a(com.bytedance.push.c.i listener) { this.messageListener = listener; return this; }
        public a_2 a(g redBadge) { this.redBadge = redBadge; return this; }
        public a_2 a(com.bytedance.push.g.a_2 monitor) { this.monitor = monitor; return this; }
        public a_2 b(boolean separateProcess) { this.separateProcess = separateProcess; return this; }

        public c_2 a() {
            if (application == null || config == null) {
                throw new IllegalArgumentException("push request needs the application and the app config");
            }
            return new c_2(this);
        }
    }
}
