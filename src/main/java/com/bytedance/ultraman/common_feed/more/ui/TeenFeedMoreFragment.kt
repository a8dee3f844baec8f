/*
 * Shows a bottom sheet of feed "more" actions for one video item, its author, or both, all read
 * from the fragment arguments. onCreate builds the action list once: dislike, report, and block or
 * unblock. onViewCreated then hands that list to a horizontal RecyclerView adapter. Each click
 * handler does its work and closes the sheet: dislike sends a background request, report opens the
 * report page, and block tells the BlockListener. Report and block ask for login first, and
 * dislike and report also send a tracking event built from the item's ids and the search id in the
 * mob params.
 */
package com.bytedance.ultraman.common_feed.more.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.actionapi.TeenAwemeActionApi
import com.bytedance.ultraman.common_feed.info.AwemeEnterInfo
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.more.MoreAction
import com.bytedance.ultraman.common_feed.more.TeenMoreActionAdapter
import com.bytedance.ultraman.common_feed.router.FeedRouter
import com.bytedance.ultraman.utils.KevaRepos
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TeenFeedMoreFragment : BottomSheetDialogFragment() {

    /**
     * Held in the companion, so all instances share it and the enter_from of the latest report
     * outlives a single sheet.
     */
    companion object {
        //最近一次举报时的 enter_from
        private var lastEnterFrom: String? = null

    }

    /**
     * Item the dislike and report actions act on; null when the sheet is opened for an author
     * only.
     */
    private var aweme: Aweme? = null
    private var user: User? = null
    private var actionAdapter: TeenMoreActionAdapter? = null
    private var isAlbum: Boolean = false
    /**
     * Set through setBlockListener; when null, a logged-in block click only dismisses the sheet.
     */
    private var listener: BlockListener? = null
    private var mobParams: FeedEnterParams? = null
    /**
     * Filled in onCreate and given to the adapter in setupRecyclerView; the order of insertion is
     * the order shown.
     */
    private val moreActions = mutableListOf<MoreAction>()

    private var enterFrom: String = ""
    private var showDim: Boolean = true

    /**
     * Actions are built here, before any view exists, so the list is complete when onViewCreated
     * binds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActions()
    }

    private fun setupActions() {
        // The hard cast throws ClassCastException on a value of another type, while mob_params
        // below uses a safe cast that yields null instead.
        aweme = arguments?.getSerializable("key_aweme") as Aweme?
        user = arguments?.getSerializable("key_user") as User?
        enterFrom = arguments?.getString("key_enter_from") ?: ""
        isAlbum = arguments?.getBoolean("is_album") ?: false
        mobParams = arguments?.getSerializable("mob_params") as? FeedEnterParams
        // Defaults to true, so the window is dimmed unless the caller passes false.
        showDim = arguments?.getBoolean("show_dim", true) ?: true
        // With neither an item nor a user, no actions are added and the sheet shows an empty list.
        if ((aweme == null && user == null)) return
        aweme?.let { irregularAweme ->
            val moreActionFocus = MoreAction(
                getString(R.string.teenager_dislike),
                R.color.TextReverse,
                R.drawable.teen_feed_more_action_dislike,
            ).apply {
                // Runs the dislike request and closes the sheet without waiting for the server
                // reply.
                clickListener = {
                    requestDislike(irregularAweme)
                    dismiss()

                }
            }
            val moreActionReport = MoreAction(
                getString(R.string.teenager_report),
                R.color.TextReverse,
                R.drawable.teen_feed_more_action_report,
            ).apply {
                // When logged out, the report runs only from the login callback, after a
                // successful login.
                clickListener = {
                    if (!AccountProxyService.userService().isLogin()) {
                        AccountProxyService.showLogin(
                            activity,
                            enterFrom,
                            "report"
                        ) {
                            sendReport(irregularAweme)
                            dismiss()
                        }
                    } else {
                        sendReport(irregularAweme)
                        dismiss()
                    }
                }
            }
            // Dislike is offered only when enterFrom is exactly "homepage_hot" and the item is not
            // an album; for example, enterFrom "search" shows report alone.
            if (TextUtils.equals(
                    enterFrom,
                    "homepage_hot"
                ) && !isAlbum
            ) moreActions.add(moreActionFocus)
            moreActions.add(moreActionReport)
        }
        user?.let { user ->
            val blockClickListener: (View) -> Unit = {
                if (!AccountProxyService.userService().isLogin())
                    AccountProxyService.showLogin(
                        activity,
                        enterFrom,
                        "click_block"
                    )
                else {
                    // Passes the wanted state, the opposite of the current one: an author already
                    // blocked gives false, meaning unblock.
                    listener?.onBlockChanged(!user.hasBlocked())
                    dismiss()
                }
            }
            // The label reflects the block state when the sheet is created and is not refreshed
            // while it stays open.
            val action = if (user.hasBlocked())
                MoreAction(
                    getString(R.string.ky_uikit_common_feed_unblock_author),
                    R.color.TextReverse,
                    R.drawable.teen_feed_more_action_unblock
                )
            else
                MoreAction(
                    getString(R.string.ky_uikit_common_feed_block_author),
                    R.color.TextReverse,
                    R.drawable.teen_feed_more_action_block
                )
            action.clickListener = blockClickListener
            moreActions.add(action)
        }

    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun requestDislike(aweme: Aweme) {
        val interact = TeenAwemeActionApi.disLikeAweme2(aweme.getAid(), aweme.getAuthorUid())
        interact.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a non-null response with status_code 0 counts as success; any other reply
                // shows nothing.
                if (it != null && it.status_code == 0) {
                    if (
                        KevaRepos.settingRepo.getBoolean("is_personal_recommend_open", true)
                    )
                        // The toast text depends on the personal recommend setting, which is
                        // treated as on when never stored.
                        DmtToast.makeText(
                            ViewUtils.getAppContext(),
                            R.string.dislike_decrease_recommend_tip
                        ).show()
                    else {
                        DmtToast.makeText(
                            ViewUtils.getAppContext(),
                            R.string.dislike_decrease_recommend_tip_hand_pick
                        ).show()
                    }

                    // Posted on the event bus so other screens can react to the disliked item.
                    EventBusUtils.postEvent(AwemeEnterInfo(aweme, enterFrom))
                }
            }, ErrorLogger)

        // The tracking event is sent right away, whatever the request later returns; search_id is
        // null when mob params or their extra map are absent.
        val extra = mobParams?.extra
        val search_id = extra?.get("search_id")
        EventTracker.report(
            "dislike",
            RuleParams.create().put("enter_from", "homepage_hot")
                .put("group_id", aweme.getAid()).put("author_id", aweme.getAuthorUid())
                .put("album_id", aweme.teenAlbumInfo?.albumId)
                .put("impr_id", aweme.getRequestId()).put("request_id", aweme.getRequestId())
                .put("search_id", search_id).put("log_pb", LogPbHelper.getInstance().getLogPb(aweme.getRequestId() ?: ""))
                .put("enter_method", "click_more_button").put("is_from_push", "0").getParams().toMutableMap()
        )
    }

    private fun sendReport(aweme: Aweme) {
        // Stored before the report page opens, so the shared value is set by the time that page is
        // shown.
        lastEnterFrom = enterFrom
        FeedRouter.instance.openReport(activity, aweme, aweme.getAuthorUid(), enterFrom)

        val extra = mobParams?.extra
        val search_id = extra?.get("search_id")
        EventTracker.report(
            "report",
            RuleParams.create().put("enter_from", "homepage_hot")
                .put("group_id", aweme.getAid()).put("author_id", aweme.getAuthorUid())
                .put("album_id", aweme.teenAlbumInfo?.albumId)
                .put("impr_id", aweme.getRequestId()).put("request_id", aweme.getRequestId())
                .put("search_id", search_id).put("log_pb", LogPbHelper.getInstance().getLogPb(aweme.getRequestId() ?: ""))
                .put("enter_method", "click_more_button").put("is_from_push", "0").getParams().toMutableMap()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.teen_feed_fragment_feed_more, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Makes the sheet's parent container transparent; this needs the view to be already
        // attached, which it is at this point.
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDimAmount()
        setupRecyclerView()
    }

    private fun applyDimAmount() {
        // A dim amount of 0 removes the shade behind the sheet; when showDim is true, the dialog's
        // default dim is left unchanged.
        if (!showDim) {
            dialog?.window?.setDimAmount(0f)
        }
    }

    private fun setupRecyclerView() {
        // Without a context, the list is never bound and the sheet stays empty.
        val ctx = context ?: return
        actionAdapter = TeenMoreActionAdapter(ctx)
        // Uses the list built in onCreate, so actions added after this call would not appear.
        actionAdapter?.setActions(moreActions)
        requireView().findViewById<RecyclerView>(R.id.more_items_list).apply {
            adapter = actionAdapter
            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.more_items_list).addItemDecoration(
            HorizontalItemDecoration(0, ctx)
        )
        requireView().findViewById<ImageView>(R.id.img_bottom_copyright).setOnClickListener {
            val view2 = requireView().findViewById<DmtTextView>(R.id.tv_bottom_copyright)
            val view1 = requireView().findViewById<DmtTextView>(R.id.tv_bottom_copyright)
            view2.visibility = if (view1.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Must be called before the user taps a block action, since the click handler reads this field
     * at tap time.
     */
    fun setBlockListener(listener: BlockListener?) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the block state the user asked for, not the state before the tap.
     */
    interface BlockListener {
        fun onBlockChanged(isBlocked: Boolean)
    }

    //错误处理类
    private object ErrorLogger :
        Consumer<Throwable> {
        /**
         * Only prints the stack trace; a failed dislike request shows no toast and posts no event.
         */
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }


}
