/*
 * Runs a search screen built from a text field, clear and cancel controls, a middle container that
 * holds a TeenSearchMiddleFragment, and a result container with three tabbed result fragments. A
 * RequestParamProxy comes in through the arguments and goes into TeenSearchViewModel. The
 * searchParamsLive observer then calls applyRequestKeyword, which saves the keyword to history in
 * the background and sets page state 2, and the page-state observer swaps which container is
 * visible. Typed text, the IME search action, the hint word and voice input all end in
 * startSearch, which passes a search type and trimmed content to the view model. A
 * KeyboardHeightPopup reports the keyboard height so a voice button can float just above the
 * keyboard; the popup is shown only while the fragment is resumed, visible and not hidden, and it
 * is released in onDestroyView.
 */
package com.bytedance.ultraman.m_search.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.Logger
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.uikit.rtl.RtlViewPager
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.search.SearchEventParams
import com.bytedance.ultraman.search.isEmptyParams
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.model.generateMobParam
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryManager
import com.bytedance.ultraman.m_search.utils.KeyboardHelper
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.m_search.voice.VoiceInputDialog
import com.bytedance.ultraman.m_search.widget.InterceptTouchFrameLayout
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.base.fragment.TeenDefaultFragmentPagerAdapter
import com.bytedance.ultraman.uikits.widgets.tablayout.DmtTabLayout
import com.bytedance.ultraman.utils.KeyboardHeightPopup
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.ugc.aweme.base.ui.AnimationImageView
import bolts.Task
import java.util.concurrent.Callable

/**
 * Views are looked up through requireView() each time they are used, so every such call assumes
 * the fragment currently has a view and throws otherwise.
 */
class TeenSearchFragment : KyBaseFragment() {
    /**
     * Lazily created inner helper that adds the middle fragment and moves the page state to 1; it
     * reads this fragment's childFragmentManager and viewModel.
     */
    private val middleController by lazy {
        MiddleFragmentController()
    }

    /**
     * Obtained with the host activity, so it can only be read once the fragment is attached; the
     * first read happens in onViewCreated.
     */
    private val viewModel by lazy {
        TeenSearchViewModel.getViewModel(requireActivity())
    }

    /**
     * Last text handled by SearchTextWatcher; it lets the watcher skip a text change that leaves
     * the content the same.
     */
    private var searchKeyword: String? = null
    /**
     * Created on the first showKeyboardPopup call that has a window token and an activity, and set
     * to null in onDestroyView so the next view gets a new popup and listener.
     */
    private var keyboardPopup: KeyboardHeightPopup? = null
    /**
     * Current voice dialog; it is replaced on each voice start and dismissed and cleared by
     * dismissPopups.
     */
    private var voiceInputDialog: VoiceInputDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d("search", "onCreateView")
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.teen_search_fragment_integrated_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("search", "onViewCreated")
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        requireView().findViewById<EditText>(R.id.teenSearchEt).setHintTextColor(
            ViewUtils.getColor(R.color.TextQuaternary2)
        )
        // Listeners are bound before the params reach the view model, so text later set by
        // applyRequestKeyword passes through SearchTextWatcher.
        observeViewModel()
        bindListeners()
        initInterceptListeners()
        initBottomAudioView()
        // A missing or differently typed argument gives null here; the view model receives it, and
        // the searchParamsLive observer ignores null.
        val searchParams = arguments?.getSerializable("key_search_request_param") as? RequestParamProxy
        viewModel.setSearchParams(searchParams)
        initSoftInput()
        initTabs()
        // Reports only when params are non-null, so a fragment created with a null request sends
        // no enter_search event.
        reportEnterSearch(searchParams)
    }

    override fun onResume() {
        super.onResume()
        Logger.d("search", "onResume")
        // onResume, setUserVisibleHint and onHiddenChanged each check the other two conditions, so
        // the popup appears only when the fragment is resumed, user-visible and not hidden
        // together.
        if (userVisibleHint && !isHidden) {
            onUserVisibleReal()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logger.d("search", "setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed && !isHidden) {
            onUserVisibleReal()
        }
        // Losing visibility while resumed hides the keyboard popup and closes any voice dialog.
        if (!isVisibleToUser && isResumed) {
            dismissPopups()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logger.d("search", "onHiddenChanged")
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed && userVisibleHint) {
            onUserVisibleReal()
        }
        // Hiding the fragment while it is resumed closes the popups, just as losing user
        // visibility does.
        if (hidden && isResumed) {
            dismissPopups()
        }
    }

    private fun onUserVisibleReal() {
        Logger.d("search", "onUserVisibleReal")
        showKeyboardPopup()
    }

    /**
     * Public entry point that, unlike the lifecycle callbacks, demands focus, resumed, not hidden
     * and visible all at once before showing the popup.
     */
    fun onWindowFocusChanged(hasFocus: Boolean) {
        Logger.d("search", "onWindowFocusChanged")
        if (hasFocus && isResumed && !isHidden && userVisibleHint) {
            showKeyboardPopup()
        }
    }

    private fun showKeyboardPopup() {
        val rootView = view
        // A window token is needed to show the popup. The popup and its listener are created once
        // per view, and later calls only show it again.
        if (rootView?.windowToken != null) {
            if (keyboardPopup == null) {
                // If activity is null here, keyboardPopup stays null and show() is skipped; a
                // later call tries again.
                Logger.d("search", "activity is null ${activity == null}")
                activity?.let {
                    keyboardPopup = KeyboardHeightPopup(it)
                    keyboardPopup?.addListener(keyboardListener())
                }
            }
            keyboardPopup?.show()
        }
    }

    /**
     * The popup is only hidden and kept for reuse, while the dialog reference is dropped so the
     * next voice start builds a fresh one.
     */
    private fun dismissPopups() {
        keyboardPopup?.hide()
        voiceInputDialog?.let {
            it.dismiss()
            voiceInputDialog = null
        }
    }

    override fun onPause() {
        super.onPause()
        dismissPopups()
    }

    override fun onDestroyView() {
        // Listeners are cleared before the reference is dropped, because the listener calls
        // requireView() and must not run after this view is gone.
        keyboardPopup?.apply {
            clearListeners()
            unregisterLayoutCallback()
        }
        keyboardPopup = null
        super.onDestroyView()
    }

    /**
     * Tapping the voice button hides the cursor as well as the keyboard; keyboardListener shows
     * the button only while the cursor is visible, so the button stays hidden until the user
     * touches the field again.
     */
    private fun initBottomAudioView() {
        Logger.d("search", "initBottomAudioView")
        requireView().findViewById<AnimationImageView>(R.id.bottomAudioView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireView().findViewById<EditText>(R.id.teenSearchEt).apply {
                    isCursorVisible = false
                    KeyboardHelper.hideKeyboard(this)
                }
                requireView().findViewById<FrameLayout>(R.id.bottomAudioViewLayout).visibility = View.GONE
                checkPermissionAndStart()
            }
        })
    }

    private fun checkPermissionAndStart() {
        val starter = VoiceInputStarter()
        if (PermissionsManager.getInstance().hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            starter.start()
        } else {
            // On grant, PermissionCallback runs the same starter; on denial nothing happens and
            // the voice button stays hidden.
            PermissionsManager.getInstance()
                .requestPermissions(this, arrayOf("android.permission.RECORD_AUDIO"), PermissionCallback(starter))
        }
    }

    /**
     * Example with a 2000 px screen, which gives a 1200 px limit: a height of 800 with the cursor
     * visible shows the animated button with an 800 px bottom margin, so it sits on the keyboard's
     * top edge, while a height of 0 or 1300 stops the animation and hides the button.
     */
    private fun keyboardListener() = object : KeyboardHeightPopup.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            if (height > 0 && requireView().findViewById<EditText>(R.id.teenSearchEt).isCursorVisible && height < DimensionUtils.getScreenHeight(
                    context).toDouble() * 0.6) {
                Logger.d("search", "onHeightChanged height = $height")
                requireView().findViewById<AnimationImageView>(R.id.bottomAudioView).startAnimating()
                requireView().findViewById<FrameLayout>(R.id.bottomAudioViewLayout).visibility =
                    View.VISIBLE
                (requireView().findViewById<FrameLayout>(R.id.bottomAudioViewLayout).layoutParams as? ViewGroup
                    .MarginLayoutParams)?.apply {
                    // Using the keyboard height as the margin places the button directly above the
                    // keyboard, because the window does not resize for the keyboard (see
                    // initSoftInput).
                    bottomMargin = height
                }
                requireView().findViewById<AnimationImageView>(R.id.bottomAudioView).requestLayout()
            } else {
                requireView().findViewById<AnimationImageView>(R.id.bottomAudioView).stopAnimating()
                requireView().findViewById<FrameLayout>(R.id.bottomAudioViewLayout).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Only in page state 2 does this clear the field; the watcher then sees the text become empty
     * and shows the middle fragment. Returns whether it acted, so the cancel button can clear
     * input instead of closing the screen.
     */
    fun resetSearchInput(): Boolean {
        if (viewModel.getPageState().value == 2) {
            requireView().findViewById<EditText>(R.id.teenSearchEt).setText("")
            return true
        }
        return false
    }

    private fun observeViewModel() {
        viewModel.getPageState().observe(viewLifecycleOwner, Observer {
            // State 2 shows results and hides the middle container; every other value, null
            // included, does the reverse. INVISIBLE keeps each container's layout space.
            when (it) {
                2 -> {
                    requireView().findViewById<InterceptTouchFrameLayout>(R.id.fragmentResultContainer).visibility =
                        View.VISIBLE
                    requireView().findViewById<InterceptTouchFrameLayout>(R.id.fragmentMiddleContainer).visibility =
                        View.INVISIBLE
                }
                else -> {
                    requireView().findViewById<InterceptTouchFrameLayout>(R.id.fragmentResultContainer).visibility =
                        View.INVISIBLE
                    requireView().findViewById<InterceptTouchFrameLayout>(R.id.fragmentMiddleContainer).visibility =
                        View.VISIBLE
                }
            }
        })
        viewModel.selectedHintLive.observe(viewLifecycleOwner, Observer {
            // An empty or missing hint word leaves the current hint unchanged.
            if (!it?.word.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.teenSearchEt).hint = it?.word
            }
        })
        viewModel.searchParamsLive.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            applyRequestKeyword(it)
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        requireView().findViewById<ImageView>(R.id.teenSearchCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Guards against a click arriving after the fragment lost its view or was
                // detached.
                if (isAdded && view != null) {
                    val et = requireView().findViewById<EditText>(R.id.teenSearchEt)
                    KeyboardHelper.hideKeyboard(et)
                    // The first cancel press in result state only clears the input; in any other
                    // state the activity finishes with its exit transition.
                    if (resetSearchInput()) {
                        return
                    }
                    ActivityCompat.finishAfterTransition(activity!!)
                }
            }
        })
        // Clearing from results re-focuses the input and reports a new search entry with
        // search_result as both the previous page and the enter_from value.
        requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireView().findViewById<EditText>(R.id.teenSearchEt).setText("")
                requireView().findViewById<EditText>(R.id.teenSearchEt).isCursorVisible = true
                requireView().findViewById<EditText>(R.id.teenSearchEt).let {
                    KeyboardHelper.showKeyboard(it)
                }
                reportEnterSearch(
                    RequestParamProxy(
                        searchEventParams = SearchEventParams(previousPage = "search_result"),
                        enterFrom = "search_result"
                    )
                )
            }
        })
        requireView().findViewById<EditText>(R.id.teenSearchEt).addTextChangedListener(SearchTextWatcher())
        requireView().findViewById<EditText>(R.id.teenSearchEt).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // On finger up the cursor is made visible, and an empty field brings back the
                // middle fragment.
                if (event.action == MotionEvent.ACTION_UP) {
                    requireView().findViewById<EditText>(R.id.teenSearchEt)?.apply {
                        isCursorVisible = true
                        if (TextUtils.isEmpty(text.toString())) {
                            showMiddleFragment()
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false
            }
        })
        requireView().findViewById<EditText>(R.id.teenSearchEt).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action starts a search, yet true is returned for every
                // action, so the IME's default handling of every action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requireView().findViewById<EditText>(R.id.teenSearchEt).let {
                        startSearch(it.text.toString())
                    }
                }
                return true
            }
        })
    }

    private fun initInterceptListeners() {
        // Shared by both containers: any ACTION_DOWN inside either one hides the keyboard and the
        // cursor, which in turn keeps the voice button hidden.
        val listener = object : InterceptTouchFrameLayout.InterceptListener {
            override fun onIntercept(view: View, ev: MotionEvent?): Boolean? {
                if (ev != null) {
                    if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                        KeyboardHelper.hideKeyboard(view)
                        requireView().findViewById<EditText>(R.id.teenSearchEt).isCursorVisible = false
                    }
                }
                return null
            }
        }
        requireView().findViewById<InterceptTouchFrameLayout>(R.id.fragmentMiddleContainer).setInterceptListener(listener)
        requireView().findViewById<InterceptTouchFrameLayout>(R.id.fragmentResultContainer).setInterceptListener(listener)
    }

    private fun initSoftInput() {
        // The keyboard starts hidden and the window neither resizes nor pans for it, so the page
        // layout stays fixed when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // Focus and the keyboard are requested later by a delayed post, not at once.
        focusSearchInput()
    }

    private fun initTabs() {
        requireView().findViewById<DmtTabLayout>(R.id.resultTabLayout).setCustomTabViewResId(R.layout.teen_search_tab_item_layout)
        requireView().findViewById<DmtTabLayout>(R.id.resultTabLayout).setSelectedTabHorizontalPadding(DimensionUtils.dip2px(context, 48f).toInt())
        requireView().findViewById<DmtTabLayout>(R.id.resultTabLayout).setupWithViewPager(requireView().findViewById<RtlViewPager>(R.id.teenSearchViewPager))
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length.
        val tabTitleList: MutableList<String> = ArrayList()
        val fragmentList: MutableList<KyBaseFragment> = ArrayList()
        tabTitleList.add(getString(R.string.teen_search_video))
        tabTitleList.add(getString(R.string.teen_search_album))
        tabTitleList.add(getString(R.string.teen_search_user))
        fragmentList.add(TeenSearchResultFeedFragment.newInstance())
        fragmentList.add(TeenSearchResultAlbumFragment.newInstance())
        fragmentList.add(TeenSearchResultUserFragment.createFragment())
        requireView().findViewById<RtlViewPager>(R.id.teenSearchViewPager).adapter = TeenDefaultFragmentPagerAdapter(
            tabTitleList, childFragmentManager, fragmentList)
        // With three pages the limit is 2, so from any tab the other two stay alive and none is
        // rebuilt when switching.
        requireView().findViewById<RtlViewPager>(R.id.teenSearchViewPager).offscreenPageLimit = fragmentList
            .size - 1
        requireView().findViewById<RtlViewPager>(R.id.teenSearchViewPager).currentItem = 0
    }

    private fun applyRequestKeyword(request: RequestParamProxy) {
        // An empty-params request yields null here, which falls into the empty branch and clears
        // the field.
        val keyword = persistKeyword(request)
        if (TextUtils.isEmpty(keyword)) {
            requireView().findViewById<EditText>(R.id.teenSearchEt).setText("")
            return
        }
        // Switches to result state before setting the text; the watcher then records the keyword
        // as searchKeyword and does not show the middle fragment for non-empty text.
        ensureSearchPage()
        requireView().findViewById<EditText>(R.id.teenSearchEt).apply {
            setText(keyword)
            isCursorVisible = false
            KeyboardHelper.hideKeyboard(this)
        }
        // Sets the same 20 dp delete icon that SearchTextWatcher applies for non-empty text.
        requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).background = activity?.let {
            AppCompatResources.getDrawable(it, R.drawable.search_ic_delete)
        }
        requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).layoutParams.width = DimensionUtils.dip2px(activity, 20f).toInt()
        requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).layoutParams.height = DimensionUtils.dip2px(activity, 20f).toInt()
    }

    private fun showMiddleFragment() {
        middleController.show()
    }

    /**
     * Examples: with keyword "" and hint "cats" (not the default hint), "cats" is searched as
     * default_search_keyword and a trending click is reported; "  dogs " becomes "dogs" as
     * normal_search; "   " is not empty, so isFromHint is false, it trims to "" and shows the
     * empty-word toast, as does "" with the default hint.
     */
    private fun startSearch(keyword: String?) {
        val hint = requireView().findViewById<EditText>(R.id.teenSearchEt).hint.toString()
        val isFromHint = keyword.isNullOrEmpty() && !TextUtils.equals(hint, getString(R.string.search_default_hint))
        // The hint is taken from the field's current hint text, which the selectedHintLive
        // observer keeps up to date.
        val searchContent = (if (isFromHint) hint else keyword)?.trim()
        if (searchContent.isNullOrEmpty()) {
            DmtToast.makeToast(context, R.string.teen_search_empty_word_tip).show()
            return
        }
        val searchType = if (isFromHint) {
            reportTrendingClick()
            "default_search_keyword"
        } else {
            "normal_search"
        }
        viewModel.updateSearchEntry(searchType, searchContent)
    }

    private fun reportTrendingClick() {
        // Only the first guess word is reported, at position 0 from search_bar_inner; a null or
        // empty list sends nothing.
        val guessWordList = viewModel.guessWordsLive.value
        if (guessWordList.isNullOrEmpty()) {
            return
        }
        val hintParams = guessWordList[0].generateMobParam("search_bar_inner", 0)
        EventTracker.report(
            "trending_words_click",
            EventParams.create()
                .put("words_content", hintParams.wordsContent)
                .put("words_position", hintParams.wordsPosition)
                .put("words_source", hintParams.wordsSource)
                .put("trending_words_from", hintParams.trendingWordsFrom)
                .put("is_topic", hintParams.isTopic)
                .put("group_id", hintParams.groupId)
                .getParams()
        )
    }

    /**
     * Returns the keyword without waiting for the save, which runs on the Bolts background
     * executor; the Task result is not used.
     */
    private fun persistKeyword(request: RequestParamProxy): String? {
        if (request.isEmptyParams()) {
            return null
        }
        val keyword = request.keyword
        Task.call(
            SaveKeywordTask(keyword), Task.BACKGROUND_EXECUTOR)
        return keyword
    }

    private fun focusSearchInput() {
        // The 200 ms delay runs after setup; the isAdded and view check stops the delayed action
        // from touching a view that was destroyed meanwhile.
        requireView().findViewById<EditText>(R.id.teenSearchEt)?.postDelayed({
            if (isAdded && view != null) {
                requireView().findViewById<EditText>(R.id.teenSearchEt)?.requestFocus()
                KeyboardHelper.showKeyboard(requireView().findViewById<EditText>(R.id.teenSearchEt))
            }
        }, 200)
    }

    private fun ensureSearchPage() {
        // Setting the state only when it differs avoids notifying the page-state observer again
        // with the same value.
        if (viewModel.getPageState().value != 2) {
            viewModel.setPageState(2)
        }
    }

    /**
     * Every field comes from the request; nested searchEventParams values are sent as null when
     * that object is null.
     */
    private fun reportEnterSearch(params: RequestParamProxy?) {
        if (params != null) {
            EventTracker.report(
                "enter_search",
                EventParams.create()
                    .put("enter_from", params.enterFrom)
                    .put("previous_page", params.searchEventParams?.previousPage)
                    .put("group_id", params.searchEventParams?.groupId)
                    .put("author_id", params.searchEventParams?.authorId)
                    .put("album_id", params.searchEventParams?.albumId)
                    .getParams()
            )
        }
    }

    /**
     * Inner class so it can use the fragment's activity and voiceInputDialog; any previous dialog
     * is dismissed before a new one is made, so only one is open at a time.
     */
    inner class VoiceInputStarter {
        fun start() {
            activity?.let {
                voiceInputDialog?.dismiss()
                voiceInputDialog = VoiceInputDialog(it) { result: String ->
                    if (!TextUtils.isEmpty(result)) {
                        requireView().findViewById<EditText>(R.id.teenSearchEt).setText(result)
                        startSearch(result)
                    }
                }
                voiceInputDialog?.let { it1 -> showStyled(it1) }
            }
        }
        /**
         * The dialog is shown before styling; a BottomSheetDialog gets the bottom-sheet mask
         * position and any other dialog gets null.
         */
        private fun showStyled(dialog: VoiceInputDialog) {
            (dialog as Dialog).let { d ->
                d.show()
                if (d is BottomSheetDialog) {
                    DialogStyler.applyStyle(
                        d,
                        EyeProtectionManager.MaskPosition.BOTTOM_SHEET
                    )
                } else {
                    DialogStyler.applyStyle(d, null)
                }
            }
        }
    }

    /**
     * Static nested class that only holds the starter, so the permission request keeps no direct
     * reference to the fragment other than through the starter.
     */
    class PermissionCallback(private val starter: VoiceInputStarter) : PermissionsResultAction() {
        override fun onGranted() {
            starter.start()
        }

        override fun onDenied(permission: String) {
        }
    }

    inner class MiddleFragmentController {
        /**
         * Does nothing when the state is already 1; otherwise it ensures the middle fragment
         * exists and then sets state 1, which makes the page-state observer show the middle
         * container.
         */
        fun show() {
            if (!isMiddleState()) {
                addMiddleFragment()
                viewModel.setPageState(1)
            }
        }

        private fun addMiddleFragment() {
            // The tag lookup keeps repeated calls from stacking duplicate middle fragments;
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved.
            if (childFragmentManager.findFragmentByTag("tag_teen_search_middle") !=
                null) {
                // already added
                return
            } else {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragmentMiddleContainer,
                        TeenSearchMiddleFragment(),
                        "tag_teen_search_middle"
                    )
                    .commitAllowingStateLoss()
            }
        }

        private fun isMiddleState(): Boolean {
            return viewModel.getPageState().value == 1
        }
    }

    /**
     * Run through Task.call on the background executor, so the history write stays off the main
     * thread.
     */
    class SaveKeywordTask(private val keyword: String) : Callable<Unit> {
        override fun call() {
            saveKeyword()
        }

        fun saveKeyword() {
            TeenSearchHistoryManager.addHistory(
                TeenSearchHistory(
                    keyword
                )
            )
        }
    }

    /**
     * Adjusts the clear button to the text: non-empty text shows a 20 dp delete icon, and empty
     * text shows a 24 dp button with no background.
     */
    private inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val searchContent = s?.toString()
            if (!TextUtils.isEmpty(searchContent)) {
                requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).layoutParams.width = DimensionUtils.dip2px(activity, 20f).toInt()
                requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).layoutParams.height = DimensionUtils.dip2px(activity, 20f).toInt()
                requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).background = activity?.let {
                    AppCompatResources.getDrawable(
                        it, R.drawable.search_ic_delete)
                }
            } else if (TextUtils.isEmpty(searchContent)) {
                requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).layoutParams.width = DimensionUtils.dip2px(activity, 24f).toInt()
                requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).layoutParams.height = DimensionUtils.dip2px(activity, 24f).toInt()
                requireView().findViewById<ImageButton>(R.id.teenSearchClearBtn).background = null
            }
            // Setting the same text again, for example from a repeated applyRequestKeyword, stops
            // here and leaves the page state alone.
            if (TextUtils.equals(searchKeyword, searchContent)) {
                return
            }
            searchKeyword = searchContent
            // A change to empty text, by typing, the clear button or resetSearchInput, shows the
            // middle fragment.
            if (TextUtils.isEmpty(searchContent)) {
                showMiddleFragment()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        /**
         * A null request is allowed; onViewCreated then reads null and sends no enter_search
         * event.
         */
        fun newInstance(request: RequestParamProxy?): TeenSearchFragment {
            val fragment = TeenSearchFragment()
            val args = Bundle()
            args.putSerializable("key_search_request_param", request)
            fragment.arguments = args
            return fragment
        }
    }
}
