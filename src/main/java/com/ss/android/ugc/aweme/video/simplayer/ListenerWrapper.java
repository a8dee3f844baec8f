/*
 * Returns a dynamic proxy for OnUIPlayListener that forwards every callback to the given listener
 * and catches what it throws; a null listener gives null rather than a proxy.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.util.Log;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Wraps a caller's listener so an exception thrown in one callback is logged instead of breaking
 * the player's dispatch to the other listeners.
 */
class ListenerWrapper {
    OnUIPlayListener wrap(OnUIPlayListener listener) {
        if (listener == null) {
            return null;
        }
        return (OnUIPlayListener) Proxy.newProxyInstance(OnUIPlayListener.class.getClassLoader(),
                new Class<?>[]{OnUIPlayListener.class}, (proxy, method, args) -> {
                    // The proxy answers Object methods itself: equals is identity of the proxy and
                    // hashCode is its identity hash, so two wraps of one listener are unequal;
                    // toString names the wrapped listener.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "ListenerWrapper(" + listener + ")";
                        }
                    }
                    try {
                        // Reflection wraps the listener's exception in InvocationTargetException;
                        // its cause is logged and null is returned, which void callbacks ignore.
                        return method.invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        Log.e("SimPlayer", "listener failed in " + method.getName(), e.getCause());
                        return null;
                    }
                });
    }
}
