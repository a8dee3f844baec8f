/*
 * Hosts TeenProfileAuthorFragment in an otherwise empty layout and passes the launching intent's
 * extras to it as arguments. Its onStop goes through forceDraw, which runs the base onStop via
 * getAwemeUtils. Then, when EnterTransitionCrashOptimizer has a context on Lollipop or later,
 * forceDraw dispatches one onPreDraw on the decor view.
 */
package com.bytedance.ultraman.m_profile.author

import android.os.Build
import android.os.Bundle
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.uikits.base.KyBaseActivity

class TeenProfileAuthorActivity : KyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.teen_profile_author_empty_activity)

        handleSchemaFinish()
    }

    private fun handleSchemaFinish() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        val tag = "TeenProfileAuthor"
        // A fragment already registered under the tag, as after the activity is recreated, is
        // reused and keeps its own arguments; only a newly created one receives the extras.
        var fragment: TeenProfileAuthorFragment? = fm.findFragmentByTag(tag) as? TeenProfileAuthorFragment
        if (null == fragment) {
            fragment = TeenProfileAuthorFragment()
            val extras = intent?.extras
            fragment.arguments = extras
            ft.replace(R.id.container, fragment, tag)
        }

        ft.show(fragment).commit()
    }

    open fun getAwemeUtils() {
        super.onStop()
    }

    companion object {

        // EnterTransitionCrashOptimizer 生效时，在 onStop 之后主动分发一次 onPreDraw
        fun forceDraw(activity: TeenProfileAuthorActivity) {
            activity.getAwemeUtils()
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                    } catch (e: Throwable) {
                    }

                }
            }
        }
    }

    override fun onStop() {
        forceDraw(this)
    }

}
