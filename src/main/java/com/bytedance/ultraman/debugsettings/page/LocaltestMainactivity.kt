/*
 * Shows the debug pages as tabs by linking a ViewPager, backed by AssistantPagerAdapter, to a
 * TabLayout. A selected tab is bold at full size, and the other tabs are normal weight at 70%
 * scale. In onCreate, setupWithViewPager must run before the styling loop so that the tabs exist
 * to be styled. The back button hides the soft keyboard for the focused view before it finishes
 * the activity.
 */
package com.bytedance.ultraman.debugsettings.page

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.res.AppResources
import com.bytedance.ultraman.utils.DensityUtils
import com.google.android.material.tabs.TabLayout

class LocaltestMainactivity : AppCompatActivity() {
    /**
     * The adapter is created at construction with supportFragmentManager and attached to the pager
     * in onCreate.
     */
    private val pagerAdapter: AssistantPagerAdapter = AssistantPagerAdapter(supportFragmentManager)

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var backButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The light status bar flag exists from API 23, hence the version check, and it is set
        // before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.localtest_main)

        tabLayout = findViewById(AppResources.ViewIds.tab_layout)
        backButton = findViewById(AppResources.ViewIds.back)
        viewPager = findViewById(AppResources.ViewIds.view_pager)
        viewPager?.adapter = pagerAdapter
        // Keeps up to 10 pages on either side of the current one alive, so with the two pages
        // added at init, none of them is torn down when the tab changes.
        viewPager?.offscreenPageLimit = 10

        tabLayout?.setupWithViewPager(viewPager)

        backButton?.setOnClickListener {
            currentFocus?.let {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
            finish()
        }

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(tab, true)
            }
        })

        // For the initial styling, tab 0 counts as selected to match the pager's first page, and a
        // missing TabLayout gives a count of 0, which skips the loop.
        for (index in 0 until (tabLayout?.tabCount ?: 0)) {
            styleTab(tabLayout?.getTabAt(index), index == 0)
        }
    }

    private fun styleTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab or tab view throws TypeCastException instead of returning quietly.
        val tabView = tab?.view
                ?: throw TypeCastException("null cannot be cast to non-null type android.view.View")
        // 2 dp is converted to pixels for the screen density and used as padding on all four
        // sides.
        val hPadding = DensityUtils.dpToPx(2.0)
        tabView.setPadding(hPadding, hPadding, hPadding, hPadding)
        // The tab's text view is not exposed publicly, so it is read via reflection
        val clazz = Class.forName("com.google.android.material.tabs.TabLayout\$TabView")
        val textViewField = clazz.getDeclaredField("textView")
        textViewField.isAccessible = true
        // This cast assumes the field holds a TextView, and a different value type throws here.
        val tabTextView = textViewField.get(tab?.view) as TextView

        if (isSelected) {
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTextView.scaleX = 1f
            tabTextView.scaleY = 1f
        } else {
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Unselected tabs are shrunk to 0.7 of their size, so the selected tab, at 1, stands
            // out.
            tabTextView.scaleX = 0.7f
            tabTextView.scaleY = 0.7f
        }
    }

    override fun onStop() {
        super.onStop()
        // Forces a pre-draw pass on stop, but only when EnterTransitionCrashOptimizer has a
        // context; any Throwable from it is caught and dropped so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (th: Throwable) {
                }
            }
        }
    }
}
