/*
 * Runs the novice guide as a ViewPager of four pages: three image slogan pages, then an age and
 * gender edit page taken from IProfileService. onActivityCreated builds the adapter and wires the
 * page listener and the next button, so it needs the view to exist already. Selecting a page
 * updates the index image and the button label. Reaching the fourth page locks swiping and opens
 * an arithmetic parental verification dialog. The dialog handlers and the edit listener share
 * state through NoviceGuideState.isGuideSkipped and isFinished, and MainActivity is told once an
 * age and gender change comes in.
 */
package com.bytedance.ultraman.home.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.ui.MainActivity
import com.bytedance.ultraman.home.ui.adapter.FragmentFactory
import com.bytedance.ultraman.home.ui.adapter.GuidePagerAdapter
import com.bytedance.ultraman.home.ui.viewmodel.NoviceGuideViewModel
import com.bytedance.ultraman.home.ui.widget.TeenMainScrollableViewPager
import com.bytedance.ultraman.home.uitls.NoviceGuideState
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.mivezo.i_profile.listener.EditListener
import com.bytedance.ultraman.i_settings.services.ITimeLimitService
import com.gyf.barlibrary.ImmersionBar

internal class NoviceGuidePagerFragment : Fragment(), ActivityCondition {
    private lateinit var viewModel: NoviceGuideViewModel
    /**
     * Stays null until onActivityCreated, so the selection listener reads it with safe calls.
     */
    private var pagerAdapter: GuidePagerAdapter? = null
    /**
     * The page selected last, or null before the first selection. The listener uses it to move the
     * user-visible hint from the old page to the new one.
     */
    private var currentFragment: Fragment? = null


    /**
     * 缓存fragment中的视图控件
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.novice_guide_pager_fragment, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is cast to Activity here too, so a non-Activity context would throw.
        ImmersionBar.with(context as Activity, this).statusBarDarkFont(true).init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NoviceGuideViewModel::class.java)
        // Built with childFragmentManager inside createPagerAdapter, so the guide pages are child
        // fragments of this one.
        pagerAdapter = createPagerAdapter()
        requireView().findViewById<TeenMainScrollableViewPager>(R.id.guideViewPager).adapter = pagerAdapter
        requireView().findViewById<TeenMainScrollableViewPager>(R.id.guideViewPager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(position: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        //设置选中态
                        currentFragment?.userVisibleHint = false
                        currentFragment = pagerAdapter?.getFragment(position)
                        currentFragment?.userVisibleHint = true
                        // Positions follow the add order in createPagerAdapter: 0 to 2 are slogan
                        // pages and 3 is the age edit page. Any other position changes nothing.
                        when(position) {
                            0,1,2 -> {
                                requireView().findViewById<ImageView>(R.id.guideIndex).visibility = View.VISIBLE
                                requireView().findViewById<DmtTextView>(R.id.nextGuideTv).visibility = View.VISIBLE

                                requireView().findViewById<ImageView>(R.id.guideIndex)
                                        .setImageResource(
                                                if (position == 0) {
                                                    R.drawable.guide_first_index
                                                } else if (position == 1) {
                                                    R.drawable.guide_second_index
                                                } else {
                                                    R.drawable.guide_third_index
                                                }
                                        )
                                // The button reads the login text on position 2 and the next text
                                // on 0 and 1. Visibility is set again here because position 3
                                // hides it.
                                requireView().findViewById<DmtTextView>(R.id.nextGuideTv).text = getString(
                                        if (position == 2) R.string.teen_novice_guide_login else R.string.teen_novice_guide_next
                                )
                            }
                            3 -> {
                                requireView().findViewById<ImageView>(R.id.guideIndex).visibility = View.GONE
                                requireView().findViewById<DmtTextView>(R.id.nextGuideTv).visibility = View.GONE
                                // After this line swiping cannot leave the age page. With the next
                                // button hidden as well, this listener offers no way back.
                                requireView().findViewById<TeenMainScrollableViewPager>(R.id.guideViewPager).scrollEnabled = false
                                activity?.let {
                                    // Shows the verification dialog only while the fragment has an
                                    // activity and ITimeLimitService is registered.
                                    // DismissDialogIfNotVerified and ConfirmAndDismissDialog are
                                    // passed as the two handlers, and the latter sets
                                    // isGuideSkipped.
                                    ServiceManager.getService(ITimeLimitService::class.java)?.showArithmeticVerifyDialog(it,getString(R.string.teen_novice_verify_are_parent),DismissDialogIfNotVerified,ConfirmAndDismissDialog)
                                }
                            }

                        }
                    }

                })
        requireView().findViewById<DmtTextView>(R.id.nextGuideTv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Moves forward one page with animation below position 3. For example, from
                // position 2 it goes to 3, which fires onPageSelected and opens the dialog. At
                // position 3 a click does nothing.
                if (requireView().findViewById<TeenMainScrollableViewPager>(R.id.guideViewPager).currentItem < 3) {
                    requireView().findViewById<TeenMainScrollableViewPager>(R.id.guideViewPager).setCurrentItem(requireView().findViewById<TeenMainScrollableViewPager>(R.id.guideViewPager).currentItem + 1, true)
                }
            }
        })
    }

    /**
     * The order of the add calls fixes each page's position, which onPageSelected and the next
     * button depend on.
     */
    private fun createPagerAdapter() = GuidePagerAdapter.Builder()
        .add("page_slogan_1",GuideFirstPageFactory())
        .add("page_slogan_2",GuideSecondPageFactory())
        .add("page_slogan_3",GuideThirdPageFactory())
        .add(
            "page_age_edit",
            object : FragmentFactory {
                override fun createFragment(): Fragment {
                    // The double-bang operator throws if no IProfileService is registered when the
                    // pager asks for this page.
                    return ServiceManager.getService(IProfileService::class.java)!!
                        .getAgeAndGenderEditFragment(object : EditListener {
                            override fun onAgeGenderChanged(age: Int, gender: Int) {
                                // Marks the guide as finished. MainActivity is notified only when
                                // the host activity is one.
                                NoviceGuideState.isFinished = true
                                (activity as? MainActivity)?.onNoviceGuideFinished()
                            }

                            override fun onInputSubmitted(
                                birthday: String,
                                age: Int,
                                doUpdateCallback: (birthday: String?, age: Int) -> Unit,
                            ): Boolean {
                                // When the guide is not yet skipped, the submission is held behind
                                // a verification dialog whose confirm handler applies it. When the
                                // guide is already skipped, no dialog is shown.
                                if (!NoviceGuideState.isGuideSkipped) {
                                    activity?.let {
                                        ServiceManager.getService(ITimeLimitService::class.java)
                                            ?.showArithmeticVerifyDialog(
                                                it,
                                                getString(R.string.teen_novice_verify_are_parent),
                                                DismissDialogIfDeclined
                                            ) {
                                                // Sets the skip flag first, then passes the
                                                // submitted birthday and age to doUpdateCallback,
                                                // then closes the dialog.
                                                NoviceGuideState.isGuideSkipped = true
                                                doUpdateCallback.invoke(birthday,age)
                                                it.dismiss()
                                            }
                                    }
                                }
                                // Read right after the dialog is requested, so the value reflects
                                // the flag at that moment. For example, a first submit with the
                                // flag false returns true, unless the dialog ran its confirm
                                // handler synchronously. A submit after confirmation returns
                                // false.
                                return !NoviceGuideState.isGuideSkipped
                            }

                            override fun onDismiss() {

                            }

                        })
                }
            }
        )
        .build(childFragmentManager)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Returns false and leaves the activity alone, whereas NoviceGuideFragment finishes it.
     */
    override fun canHandle(activity: FragmentActivity): Boolean {
        return false
    }

    /**
     * Works like NoviceGuideFragment.findCachedView. The map is created lazily, null is returned
     * while there is no view, and ids that are not found are looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = hashMapOf()
            viewCache = cache
        }
        var view = cache[id]
        if (view == null) {
            view = this.view ?: return null
            view = this.view?.findViewById<View>(id)
            cache[id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object
}
