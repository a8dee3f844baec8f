/*
 * Loads a paged subscription feed for a fragment, keeps only items whose teenVideo is 1, and
 * publishes the list and numeric state codes into a view model shared with the UI. Each request
 * runs on the io scheduler and is handled on the main thread. refresh starts from cursor 0 and
 * replaces the list, while loadMore2 continues from the cursor left by the previous response and
 * appends items not already present. The cursor, hasMore and the latest request handle are shared
 * by both paths, so loadMore2 depends on an earlier refresh. updateSubscribeStatus recomputes
 * canLoadMore, and subscribeNew posts the new-item count as an event.
 */
package com.bytedance.ultraman.m_feed.fetchfeed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.common_feed.event.SubscribeDotEvent
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_feed.aweme.containsAweme
import com.bytedance.ultraman.m_feed.fetchfeed.model.TeenSubscribeNew
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TeenFeedPresenter2(fragment: KyBaseFragment) : FeedPresenter {

    /**
     * Resolved on first access, so constructing the presenter does not touch the view model.
     */
    private val viewModel by lazy { TeenBaseFeedFragmentVM.of(fragment) }

    /**
     * Each refresh resets this to false, and only updateSubscribeStatus can set it back to true.
     */
    var canLoadMore: Boolean = false
        private set

    /**
     * Paging position taken from the last response and sent with the next request; 0 requests the
     * first page.
     */
    private var cursor = 0L

    private var hasMore = true

    /**
     * Holds only the most recent request, so release cancels that one.
     */
    private var disposable: Disposable? = null

    /**
     * True only while refresh calls itself to skip an empty page, so that call keeps the advanced
     * cursor instead of resetting it.
     */
    private var loadMore = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun refresh() {
        // Without a uid no request is sent, and the current list is left as it is.
        if (!AccountProxyService.userService().getHasUid()) {
            viewModel.refreshState().value = -1
            return
        }
        if(!loadMore) {
            cursor = 0L
        }
        loadMore = false
        canLoadMore = false
        // Requests pages of 12 items.
        disposable = TeenFeedApi.fetchSubscribeFeed2(cursor, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A null response or a null statusCode also fails this check, because null !=
                    // 0.
                    if (it?.statusCode != 0) {
                        viewModel.refreshState().value = -2
                        return@Consumer
                    }

                    // The old cursor is kept so the retry below stops if the server returns the
                    // same cursor again.
                    val lastCursor = cursor
                    cursor = it.cursor ?: 0
                    // hasMore is true only for exactly 1; null or any other value ends paging.
                    hasMore = it.hasMore == 1
                    val filterTeenVideos = filterTeenVideos(it.items)
                    if (filterTeenVideos.isEmpty()) {
                        // 过滤后没有可以播放的视频，如果还hasMore，则再触发一次刷新
                        viewModel.awemeList().value = filterTeenVideos
                        // This keeps paging past pages that contain no teen videos until one does,
                        // the server reports hasMore is not 1, or the cursor stops advancing.
                        if (hasMore && cursor != lastCursor) {
                            // Example: a page returned from cursor 0 has cursor 12, hasMore 1 and
                            // no teen items, so the nested refresh requests from 12.
                            loadMore = true
                            refresh()
                        } else {
                            viewModel.refreshState().value = -1
                        }
                        return@Consumer
                    }

                    val pb = it.logPb
                    // The requestId setter copies imprId onto every raw item, and the filtered
                    // list holds those same objects, so they carry it too.
                    if (pb != null && !TextUtils.isEmpty(pb.imprId)) {
                        it.requestId = pb.imprId
                    }
                    viewModel.awemeList().value = filterTeenVideos
                    viewModel.refreshState().value = 0
                    if (hasMore) {
                        viewModel.loadMoreState().value = 0
                    } else {
                        viewModel.loadMoreState().value = -1
                    }

                }, Consumer { viewModel.refreshState().value = -2 })
    }

    //加载更多
    override fun loadMore2() {
        // There is no uid check and no cursor reset here, so this continues from wherever the last
        // response left the cursor.
        disposable = TeenFeedApi.fetchSubscribeFeed2(cursor, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it?.statusCode != 0) {
                        viewModel.loadMoreState().value = -2
                        return@Consumer
                    }
                    val items = it.items

                    val pb = it.logPb
                    if (pb != null && !TextUtils.isEmpty(pb.imprId)) {
                        it.requestId = pb.imprId
                    }

                    val filterTeenVideos = filterTeenVideos(items)
                    // The cursor advances even when every item on the page is filtered out.
                    cursor = it.cursor ?: 0L

                    // A new list is built and assigned rather than changing the current value in
                    // place.
                    val oldList = arrayListOf<Aweme>()
                    viewModel.awemeList().value?.let { oldList.addAll(it) }
                    var result = false
                    filterTeenVideos.forEach { aweme ->
                        if (!oldList.containsAweme(aweme)) {
                            oldList.add(aweme)
                            result = true
                        }
                    }

                    // The list is reassigned only when at least one new item was added.
                    if (result) {
                        viewModel.awemeList().value = oldList
                    }

                    hasMore = it.hasMore == 1

                    // -1 is set only when nothing new was added and hasMore is false; a page of
                    // duplicates with hasMore 1 still sets 0.
                    if (result || hasMore) {
                        viewModel.loadMoreState().value = 0
                    } else {
                        viewModel.loadMoreState().value = -1
                    }

                }, Consumer { viewModel.loadMoreState().value = -2 })
    }

    override fun release() {
        disposable?.dispose()
    }

    @SuppressLint("CheckResult")
    fun subscribeNew() {
        TeenFeedApi.fetchHasNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscribeNewConsumer.instance, StackTraceConsumer.instance)
    }

    override fun updateSubscribeStatus(uid: String, hasNew: Boolean?, isSubscribe: Boolean?) {
        // Only an explicit false triggers the has-new request; null does not.
        if (hasNew == false) {
            subscribeNew()
        }

        // Starts from the current flag, so this method can set canLoadMore but never clear it.
        var change = canLoadMore
        val oldList = viewModel.awemeList().value

        // When hasNew is not true, the flag is set if the list is null or empty or if any loaded
        // item's authorUid equals uid.
        if (hasNew != true) {
            if (oldList.isNullOrEmpty()) {
                change = true
            } else {
                oldList.forEach {
                    if (it.authorUid == uid) change = true
                }
            }
        } else {
            change = true
        }
        canLoadMore = change
    }


    @SuppressLint("CheckResult")
    fun dislikeItem(itemId: String) {
        // There is no observeOn, so both consumers run off the main thread; the response is
        // discarded and errors are only printed.
        TeenFeedApi.recordItemStatus(itemId)
                .subscribeOn(Schedulers.io())
                .subscribe(NoOpResponseConsumer.instance, ItemErrorConsumer.instance)
    }

    companion object

    /**
     * A null list gives an empty result, which refresh treats as a page with nothing to show.
     */
    private fun filterTeenVideos(items: List<Aweme>?): MutableList<Aweme> {
        val result = arrayListOf<Aweme>()
        items?.forEach {
            if (it.teenVideo == 1) {
                result.add(it)
            } else {
                skipNonTeen(it)
            }
        }
        return result
    }

    private fun skipNonTeen(aweme: Aweme) {
        // 非青少年视频目前不做处理
    }

    /**
     * Each consumer class keeps one shared instance that every subscription reuses.
     */
    private class ItemErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            error?.printStackTrace()

        }

        companion object {
            val instance = ItemErrorConsumer()
        }
    }

    private class NoOpResponseConsumer : Consumer<BaseResponse?> {
        override fun accept(t: BaseResponse?) {
        }

        companion object {
            val instance = NoOpResponseConsumer()
        }
    }

    private class SubscribeNewConsumer : Consumer<TeenSubscribeNew?> {
        override fun accept(t: TeenSubscribeNew?) {
            // The event is posted only for a non-null response with status_code 0 and carries its
            // count.
            val isOk = t != null && t.status_code == 0
            if (isOk) {
                EventBusUtils.postEvent(SubscribeDotEvent(t!!.count))
            }
        }

        companion object {
            val instance = SubscribeNewConsumer()
        }
    }

    private class StackTraceConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            t?.printStackTrace()
        }

        companion object {
            val instance = StackTraceConsumer()
        }
    }

}
