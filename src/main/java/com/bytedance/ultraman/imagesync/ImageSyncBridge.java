package com.bytedance.ultraman.imagesync;

/**
 * Forwards each untyped callback to the ImageSyncManager singleton. Arguments that are not c_2 are
 * ignored. The mapping is not by name: d forwards to a, a to b, b to c and c to d.
 */
public class ImageSyncBridge implements com.bytedance.lighten.a.c.c_2 {

    @Override
    public void a(Object listener) {
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().b((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void b(Object listener) {
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().c((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void c(Object listener) {
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().d((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void d(Object listener) {
        // The only forward here that reaches a manager method which notifies listeners (receive);
        // f reaches the release path.
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().a((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void e(Object listener) {
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().e((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void f(Object listener) {
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().f((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void g(Object listener) {
        if (listener instanceof com.facebook.b.a.c_2) {
            ImageSyncManager.getInstance().g((com.facebook.b.a.c_2) listener);
        }
    }

    @Override
    public void a() {
        ImageSyncManager.getInstance().g_();
    }
}
