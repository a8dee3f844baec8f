/*
 * Startup task that initialises Wrangler with the application, logging start and end under the
 * InitTask tag.
 */
package com.bytedance.ultraman.init.tasks

import android.util.Log
import com.bytedance.lego.init.task.InitTask
import com.bytedance.tools.wrangler.Wrangler
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.log.ALog

class WranglerInitTask : InitTask(){
    override fun run() {
        ALog.d("InitTask", "DevInitTask start")
        Wrangler.init(AppContextHolder.application)
        // Extra debug line through android.util.Log rather than ALog.
        Log.d("dev", "开发初始化")
        ALog.d("InitTask", "DevInitTask end")
    }
}
