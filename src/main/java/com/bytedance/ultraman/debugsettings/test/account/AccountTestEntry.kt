/*
 * Registers a debug-settings action, with its key and title set by annotations, that opens the
 * account test screen.
 */
package com.bytedance.ultraman.debugsettings.test.account

import android.content.Context
import android.content.Intent
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugTitle
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem
import com.bytedance.ultraman.res.AppResources

@DebugTitle("打开账号服务测试页面")
@DebugKey("qa_tester.i")
class AccountTestEntry:ActionItem() {
    override val type = AppResources.AppStrings.account_open_test

    /**
     * Each call starts a new AccountTestActivity from the supplied context.
     */
    override fun apply(context: Context) {
        context.startActivity(Intent(context, AccountTestActivity::class.java))
    }
}
