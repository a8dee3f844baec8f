/*
 * Routes a schema to an Activity described by a PageConfig, and exposes that config's view
 * factories and layout parameters through the page-handler interface. handleSchema returns true
 * once it has started the Activity. It returns false when the config names no Activity class,
 * leaving the schema unhandled.
 */
package com.bytedance.ies.bullet.service.page

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.bytedance.ies.bullet.service.base.PageConfig
import com.bytedance.ies.bullet.service.base.SchemaHandler
import com.bytedance.ies.bullet.service.base.ViewController
import com.bytedance.ies.bullet.service.base.ViewProvider
import com.bytedance.ies.bullet.service.base.impl.BasePageHandler
import com.bytedance.ies.bullet.service.base.container.ContainerConfig

class ActivityRouteHandler(val pageConfig: PageConfig) : SchemaHandler, BasePageHandler() {
    override fun handleSchema(context: Context, schema: Uri, config: ContainerConfig): Boolean {
        val pageClass = pageConfig.activityClass
        if (pageClass != null) {
            val intent = Intent()
            intent.component = ComponentName(context, pageClass)
            intent.data = schema
            // Starting an Activity from a non-Activity context, such as an Application, requires
            // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtras(config.extras)
            // With no options, the run block starts the Activity and returns early. Otherwise the
            // options Bundle is passed to startActivity.
            val options = config.options ?: run {
                context.startActivity(intent)
                return true
            }
            context.startActivity(intent, options)
            return true
        }
        return false
    }

    override fun createViewController(context: Context): ViewController? {
        return pageConfig.createViewController(context)
    }

    override fun createViewProvider(context: Context): ViewProvider? {
        return pageConfig.createViewProvider(context)
    }

    override fun getPrimaryLayoutParams(): FrameLayout.LayoutParams? {
        return pageConfig.primaryLayoutParams
    }

    override fun getSecondaryLayoutParams(): FrameLayout.LayoutParams? {
        return pageConfig.secondaryLayoutParams
    }
}
