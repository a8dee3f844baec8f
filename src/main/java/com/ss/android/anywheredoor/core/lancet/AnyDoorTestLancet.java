package com.ss.android.anywheredoor.core.lancet;

import android.util.Log;

import c.a.a.a.a_2;

import com.ss.android.anywheredoor_api.depend.IAnyDoorDepend;

public class AnyDoorTestLancet {
    private static final String TAG = "Lancet: Test";

    public static boolean hookSuccess = false;

    /**
     * hookSuccess is set and logged each time this hook runs.
     */
    public void testLancet(IAnyDoorDepend depend) {
        hookSuccess = true;
        Log.d(TAG, "Anydoor lancet success");

        a_2.a();
    }

}
