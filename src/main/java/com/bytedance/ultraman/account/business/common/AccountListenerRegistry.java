/*
 * Static, process-wide list of AccountListener instances held in a CopyOnWriteArrayList, so adds
 * and removes may run on any thread while iteration sees a stable snapshot.
 */
package com.bytedance.ultraman.account.business.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountListenerRegistry {

    public interface AccountListener {
    }

    private static List<AccountListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Adding the same listener twice stores it twice.
     */
    public static void addListener(@Nullable AccountListener accountListener) {
        listeners.add(accountListener);
    }

    public static void removeListener(@NonNull AccountListener accountListener) {
        listeners.remove(accountListener);
    }

}
