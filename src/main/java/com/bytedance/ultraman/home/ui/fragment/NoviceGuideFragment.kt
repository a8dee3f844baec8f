/*
 * Shows one page of the novice guide as a pair of title and content images. The images are chosen
 * by a page index that the guide page factories pass through the fragment's arguments. The
 * fragment keeps a small cache of looked-up views that lasts until its view is destroyed.
 * Attaching the fragment sets a dark status bar font on the host activity. When asked through
 * ActivityCondition, it finishes the host activity.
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
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.ui.viewmodel.NoviceGuideViewModel
import com.gyf.barlibrary.ImmersionBar

/**
 * 新手引导Fragment
 * @param pageIndex
 * 0 -- 第一页
 * 1 -- 第二页
 * 2 -- 第三页
 */
internal class NoviceGuideFragment() : Fragment(), ActivityCondition{
    // Kept in the arguments, so the fragment manager can build the page again after a restore.
    constructor(pageIndex: Int) : this() {
        arguments = Bundle().apply { putInt("page_index", pageIndex) }
    }

    /**
     * Read from the arguments on every access. A fragment built with the no-argument constructor
     * and no arguments makes requireArguments throw. If the key is missing from the arguments, the
     * value is 0, so the first page is shown.
     */
    private val pageIndex: Int
        get() = requireArguments().getInt("page_index")

    private lateinit var viewModel: NoviceGuideViewModel
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.novice_guide_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleRes: Int
        val contentRes: Int
        // Maps the index to a drawable pair, so index 1 gives the second title and content images.
        // Any index outside 0..2 passes resource id 0 to both ImageViews.
        when(pageIndex) {
            0 -> {
                titleRes = R.drawable.guide_first_titile
                contentRes = R.drawable.guide_first_content
            }
            1 -> {
                titleRes = R.drawable.guide_second_titile
                contentRes = R.drawable.guide_second_content
            }
            2 -> {
                titleRes = R.drawable.guide_third_titile
                contentRes = R.drawable.guide_third_content
            }
            else -> {
                titleRes = 0
                contentRes = 0
            }
        }
        requireView().findViewById<ImageView>(R.id.img_guide_title).setImageResource(titleRes)
        requireView().findViewById<ImageView>(R.id.img_guide_content).setImageResource(contentRes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException.
        ImmersionBar.with(context as Activity, this).statusBarDarkFont(true).init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NoviceGuideViewModel::class.java)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Finishes the passed activity and returns true, whereas NoviceGuidePagerFragment returns
     * false and leaves the activity alone.
     */
    override fun canHandle(activity: FragmentActivity): Boolean {
        activity.finish()
        return true
    }

    /**
     * Creates the map on first use. It returns null without caching while there is no view. A
     * lookup that finds nothing is stored as null, so the next call with that id searches again.
     */
    fun findCachedView(id: Int) : View? {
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

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not handed out after
     * the view is recreated.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }
}
