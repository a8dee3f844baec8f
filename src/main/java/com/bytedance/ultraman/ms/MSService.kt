/*
 * Implements IMSService by passing each scene name to an object that is created lazily from the
 * app's aid on the first report.
 */
package com.bytedance.ultraman.ms

import androidx.annotation.Keep
import com.bytedance.mobsec.metasec.ml.b_2
import com.bytedance.mobsec.metasec.ml.c_2
import com.bytedance.mivezo.account.api.IMSService
import com.bytedance.ultraman.app.AppInfo

@Keep
class MSService: IMSService {

    private val mgr: b_2 by lazy { c_2.a(AppInfo.getInstatnce().aid) }

    override fun report(sceneName: String) {
        mgr.a(sceneName)
    }
}
