/*
 * Holds the settings a page needs: the Activity class to launch, factories for its ViewController
 * and ViewProvider, and two sets of FrameLayout parameters. Values are gathered through the
 * chained Builder setters. build wraps the builder itself, and every property of the resulting
 * config reads the builder's fields on each access. So setters called after build still change
 * what the config returns. Unset factories return null, and unset fields read as null.
 */
package com.bytedance.ies.bullet.service.page

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.bytedance.ies.bullet.service.base.PageConfig
import com.bytedance.ies.bullet.service.base.ViewController
import com.bytedance.ies.bullet.service.base.ViewProvider

/**
 * The private constructor means a config can only be created through Builder.build.
 */
class ActivityPageConfig private constructor(private val builder: Builder): PageConfig {
    override val activityClass: Class<Activity>?
        get() = builder.getActivityClass()

    override fun createViewController(context: Context): ViewController? {
        // The factory is invoked on every call, so each call may produce a new controller; with no
        // factory set the result is null.
        return builder.getKitCreator()(context)
    }

    override fun createViewProvider(context: Context): ViewProvider? {
        return builder.getHandlerCreator()(context)
    }

    override val primaryLayoutParams: FrameLayout.LayoutParams?
        get() = builder.getPrimaryLayoutParams()
    override val secondaryLayoutParams: FrameLayout.LayoutParams?
        get() = builder.getSecondaryLayoutParams()

    class Builder {
        private var activityClass: Class<Activity>? = null
        private var kitCreator: (Context) -> ViewController? = NullKitCreator
        private var handlerCreator: (Context) -> ViewProvider? =
            NullHandlerCreator
        private var primaryLayoutParams: FrameLayout.LayoutParams? = null
        private var secondaryLayoutParams: FrameLayout.LayoutParams? = null

        fun getActivityClass(): Class<Activity>? {
            return activityClass
        }

        fun getKitCreator(): (Context) -> ViewController? {
            return kitCreator
        }

        fun getHandlerCreator(): (Context) -> ViewProvider? {
            return handlerCreator
        }

        fun getPrimaryLayoutParams(): FrameLayout.LayoutParams? {
            return primaryLayoutParams
        }

        fun getSecondaryLayoutParams(): FrameLayout.LayoutParams? {
            return secondaryLayoutParams
        }

        fun <T: Activity> setActivityClass(activityClazz: Class<T>): Builder {
            // Because of erasure the cast is unchecked at runtime; the bound T: Activity keeps the
            // stored class an Activity subclass.
            this.activityClass = activityClazz as Class<Activity>?
            return this
        }

        fun setKitCreator(creator: (Context) -> ViewController?): Builder {
            this.kitCreator = creator
            return this
        }


        fun setHandlerCreator(creator: (Context) -> ViewProvider?): Builder {
            this.handlerCreator = creator
            return this
        }

        fun setPrimaryLayoutParams(lp: FrameLayout.LayoutParams): Builder {
            this.primaryLayoutParams = lp
            return this
        }

        fun setSecondaryLayoutParams(lp: FrameLayout.LayoutParams) : Builder {
            this.secondaryLayoutParams = lp
            return this
        }

        fun build(): ActivityPageConfig {
            return ActivityPageConfig(this)
        }

        // The default factory yields no controller, so createViewController returns null until
        // setKitCreator is called.
        private object NullKitCreator : (Context) -> ViewController? {
            override fun invoke(context: Context): ViewController? {
                return null
            }
        }

        private object NullHandlerCreator :
            (Context) -> ViewProvider? {
            override fun invoke(context: Context): ViewProvider? {
                return null
            }
        }
    }
}
