/*
 * Decides which top-level fragment MainActivity shows, either the main page or the novice guide,
 * and routes Back presses to it. start() must run first: nothing is shown, and currentFragment
 * stays null, until the privacy agreement check calls back.
 */
package com.bytedance.ultraman.home.uitls

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ultraman.home.ui.MainActivity
import com.bytedance.ultraman.home.ui.TeenMainFragment
import com.bytedance.ultraman.home.ui.fragment.ActivityCondition
import com.bytedance.ultraman.home.ui.fragment.NoviceGuidePagerFragment
import com.bytedance.ultraman.uikits.privacy.PrivacyAgreementManager

class MainFragmentSwitcher(private val activity: MainActivity, @IdRes private val containerId: Int) {

    private var currentFragment : Fragment? = null

    fun start() {
        PrivacyAgreementManager.checkAgreement(activity) {
            // If the guide is finished the main page is shown, otherwise the guide.
            val tag = if (NoviceGuideState.isFinished) "TAG_FRAGMENT_MAIN" else "TAG_FRAGMENT_GUIDE"
            showFragment(tag)
        }
    }

    private fun showFragment(fragmentTag: String) {
        val supportFragmentManager = activity.supportFragmentManager
        // An existing fragment under the tag is reused, and a new one is created only when none is
        // found.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            ?: if (fragmentTag == "TAG_FRAGMENT_MAIN") {
                TeenMainFragment()
            } else {
                NoviceGuidePagerFragment()
            }

        currentFragment = fragment
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(containerId, fragment, fragmentTag).commitAllowingStateLoss()
    }

    /**
     * This uses the activity passed in, not the field.
     */
    fun handleBack(activity: FragmentActivity): Boolean {
        val currentFragment = this.currentFragment
        // Back before any fragment is shown closes the activity.
        if (currentFragment == null) {
            activity.finish()
            return true
        }
        // Returns false, so the caller keeps its default Back handling, unless the fragment is an
        // ActivityCondition that handles it.
        return (currentFragment as? ActivityCondition)?.canHandle(activity) ?: false
    }

    companion object
}
