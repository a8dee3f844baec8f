/*
 * Hook that sets hookSuccess and logs, then runs the original method, letting other code check
 * that hooks were woven in.
 */
package com.ss.android.anywheredoor.core.lancet;

import android.util.Log;

import me.ele.lancet.base.Origin;

import com.ss.android.anywheredoor_api.depend.IAnyDoorDepend;

public class AnyDoorTestLancet {
    private static final String TAG = "Lancet: Test";

    public static boolean hookSuccess = false;

    public void testLancet(IAnyDoorDepend depend) {
        hookSuccess = true;
        Log.d(TAG, "Anydoor lancet success");

        Origin.callVoid();
    }

}
