// Stand-in for the push SDK's application holder (maker's SDK, not served by any registry): the
// Application the push stand-in was started with.
package com.ss.android.message;

import android.app.Application;

public final class AppProvider {
    private static volatile Application app;

    private AppProvider() {
    }

    public static void initApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
