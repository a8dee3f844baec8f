/*
 * Fetches all channels for the current app id through RequestManager; initChannelsMenu runs it in
 * the background and treats a null result as a failed fetch.
 */
package com.ss.android.anywheredoor.ui.activity

import com.ss.android.anywheredoor.model.struct.ChannelStruct
import com.ss.android.anywheredoor.net.manager.RequestManager
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import java.util.concurrent.Callable

internal object InitChannelsMenuCallable : Callable<List<ChannelStruct>?> {

    override fun call(): List<ChannelStruct>? {
        return RequestManager.getAllChannels(AnyDoorUtils.getAppInfo().appId)
    }
}
