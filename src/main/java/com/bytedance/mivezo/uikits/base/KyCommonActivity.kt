/*
 * Hosts one fragment whose class is picked at runtime. launch puts the class name and the caller's
 * bundle into the intent extras. onCreate inflates the container layout, and handleSchemaFinish
 * loads that class, then reuses or creates the fragment. showFragment installs it with the whole
 * extras bundle as its arguments. The status bar is set to dark font and released again in
 * onDestroy.
 */
package com.bytedance.mivezo.uikits.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.mivezo.uikits.R
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.gyf.barlibrary.ImmersionBar

class KyCommonActivity : KyBaseActivity() {

    private val layout = R.layout.ky_uikits_common_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        handleSchemaFinish()
    }

    override fun onStop() {
        super.onStop()
        // When the transition crash optimizer is active, flush pending pre-draw listeners once stopped.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Any throwable from the dispatch is swallowed, so onStop always completes.
                try {
                    window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state set up for this activity in applyImmersiveBar.
        ImmersionBar.with(this).destroy()
    }

    override fun applyImmersiveBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    private fun handleSchemaFinish() {
        val mFragmentManager: FragmentManager = supportFragmentManager
        intent?.extras?.let {
            it.getString("fragment_class_name")?.let { fragmentClassStr ->
                (Class.forName(fragmentClassStr) as? Class<Fragment>)?.let { fragmentClass ->
                    val fragmentTag = "fragment_tag"
                    // A fragment already tagged "fragment_tag", such as one restored after
                    // recreation, is reused. Otherwise newInstance needs a public no-argument
                    // constructor on the named class.
                    val fragment: Fragment? =
                            mFragmentManager.findFragmentByTag(fragmentTag)
                                    ?: fragmentClass.newInstance()
                    fragment?.let { showFragment(it) }
                }
            }
        }
    }

    /**
     * Returns the intent extras, which still hold the "fragment_class_name" entry, or an empty
     * Bundle when there are none, so the fragment never gets null arguments.
     */
    private fun getFragmentArguments(): Bundle? {
        return if (intent == null || intent.extras == null) Bundle() else intent.extras
    }

    private fun showFragment(fragment: Fragment) {
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        fragment.arguments = getFragmentArguments()
        // Replaces whatever is in fragment_container and tags the new fragment, so
        // findFragmentByTag finds it on a later create.
        transaction.replace(
                R.id.fragment_container,
                fragment, "fragment_tag"
        )
        transaction.commit()
    }

    companion object {
        /**
         * A null bundle becomes an empty one. The class-name key is written into the caller's
         * bundle itself, and all its entries travel as extras to become the fragment's arguments.
         * Exceptions are swallowed, and a null activity starts nothing.
         */
        fun launch(
                activity: Activity?,
                fragmentClassName: String,
                bundle: Bundle? = Bundle()
        ) {
            try {
                val intent = Intent(activity, KyCommonActivity::class.java)
                val mBundle = bundle ?: Bundle()
                mBundle.putString(
                        "fragment_class_name",
                        fragmentClassName
                )
                intent.putExtras(mBundle)
                activity?.startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }
}
