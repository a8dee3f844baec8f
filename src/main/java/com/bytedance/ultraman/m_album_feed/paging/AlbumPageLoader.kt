/*
 * Loads an album's feed page by page into a feed view model shared with the fragment, and reports
 * play progress for the current item. refresh, loadPrevious and loadNext each build an
 * AlbumPageRequest and pass it to fetch, which calls the album API on the io scheduler and hands
 * the reply to handleResponse on the main thread. handleResponse updates minCursor, maxCursor,
 * hasBefore and hasMore, then merges the new items before, after or in place of the current list.
 * setLoadState maps the request type to its state LiveData. While disposable is set, loadPrevious
 * and loadNext return at once, while refresh disposes the running request before starting its own.
 */
package com.bytedance.ultraman.m_album_feed.paging

import android.annotation.SuppressLint
import android.text.TextUtils
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.m_album_feed.api.TeenAlbumApi
import com.bytedance.mivezo.m_album_feed.model.TeenAlbumModel
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.bytedance.ultraman.teen_album.TeenAlbumInfoHolder
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max

class AlbumPageLoader(fragment: KyBaseFragment) {

    /**
     * Resolved from the fragment only on first use of viewModel, not when the loader is built.
     */
    private val viewModelLazy = lazy { TeenBaseFeedFragmentVM.of(fragment) }

    private var disposable: Disposable? = null

    private val viewModel: TeenBaseFeedFragmentVM
        get() = viewModelLazy.value

    /**
     * Cursor sent when loading earlier items; set from the response on refresh and previous loads,
     * and 0 means nothing earlier.
     */
    private var minCursor: Int = 0

    private var maxCursor: Int = 0

    /**
     * Replaces the whole list, starting from the offset computed by calcInitialOffset rather than
     * from the first episode.
     */
    fun refresh(albumInfo: TeenAlbumInfo?) {
        this.disposable?.dispose()
        fetch(AlbumPageRequest(albumInfo).apply {
            this.cursor = calcInitialOffset(albumInfo)
            this.type = REFRESH_TYPE
        })
    }

    fun loadPrevious(albumInfo: TeenAlbumInfo?) {
        // A request is still in flight, so this call is dropped instead of queued.
        if (disposable != null) return
        // A null hasBefore counts as no earlier items.
        if (viewModel.hasBefore().value != true) {
            viewModel.beforeState().value = LOAD_STATE_ALL_LOADED
            return
        }
        fetch(AlbumPageRequest(albumInfo).apply {
            this.cursor = minCursor
            this.type = PREVIOUS_TYPE
        })
    }

    fun loadNext(albumInfo: TeenAlbumInfo?) {
        if (disposable != null) return
        if (viewModel.hasMore().value != true) {
            viewModel.loadMoreState().value = LOAD_STATE_ALL_LOADED
            return
        }
        fetch(AlbumPageRequest(albumInfo).apply {
            this.cursor = maxCursor
            this.type = NEXT_TYPE
        })
    }

    /**
     * The update call's result is ignored on purpose, so the lint warning about an unused
     * subscription is suppressed.
     */
    @SuppressLint("CheckResult")
    fun reportPlayProgress(
        albumInfo: TeenAlbumInfo?,
        teenVideoPlayVM: TeenVideoPlayVM?,
        teenAlbumActivityVM: TeenAlbumActivityVM?
    ) {
        val items = viewModel.awemeList().value ?: return
        val curPlayedPosition = viewModel.currentPosition().value ?: return
        // Guards against a stale position after the list shrank.
        if (albumInfo != null && curPlayedPosition in 0 until items.size) {
            val albumId = albumInfo.albumId ?: ""
            if (albumId.isEmpty()) return
            val currentAweme = items[curPlayedPosition]
            val aid = currentAweme.aid
            var currentEpisode =
                if (currentAweme.teenAlbumInfo != null) TeenAlbumUtils.getCurrentEpisode(
                    currentAweme.teenAlbumInfo!!
                ) else 0
            // The player position is in milliseconds, so 125400 becomes 125 seconds.
            val position = (teenVideoPlayVM?.playerControl?.getCurrentPosition() ?: 0L) / 1000
            // In audio mode both the progress and the episode are reported as 0.
            val isTeenAudioMode = teenAlbumActivityVM?.selected == true
            val currentPlaySecond = if (isTeenAudioMode) {
                0L
            } else {
                position
            }
            currentEpisode = if (isTeenAudioMode) {
                0
            } else {
                currentEpisode
            }
            // A copy carrying the new progress is posted so listeners see it at once; a null
            // status stays null.
            val newTeenAlbumInfo = albumInfo.copy(
                status = albumInfo.status?.copy(
                    recordProgress = currentPlaySecond,
                    currentEpisode = currentEpisode
                )
            )
            EventBusUtils.postEvent(TeenAlbumInfoHolder(newTeenAlbumInfo))
            // Fire-and-forget: both the result and any error are discarded.
            TeenAlbumApi.instance.updatePlayRecord(
                albumId,
                aid,
                currentEpisode,
                currentPlaySecond,
                isTeenAudioMode
            ).subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }

    // Starts a few episodes before the current one, and further back when close to the end.
    private fun calcInitialOffset(albumInfo: TeenAlbumInfo?): Int {
        if (albumInfo == null) return 0
        val watchEpisodeCount = albumInfo.status?.currentEpisode ?: 0
        val totalEpisodeCount = albumInfo.status?.totalEpisode ?: 0
        // Example: current episode 20 of 25 gives 13, since 25 - 13 = 12 is not below 10; with 22
        // total, 22 - 13 = 9, so the offset becomes 9; episode 3 gives -4, clamped to 0.
        var offset = watchEpisodeCount - 7
        if (totalEpisodeCount > offset && totalEpisodeCount - offset < 10) {
            offset -= 4
        }
        return max(0, offset)
    }

    fun cancelLoading() {
        // Disposing does not run doOnTerminate, so disposable is cleared here to let later
        // loadPrevious or loadNext calls start a new request.
        this.disposable?.dispose()
        this.disposable = null
    }

    private fun fetch(request: AlbumPageRequest) {
        // With no album id, no request is made and no load state changes.
        if (TextUtils.isEmpty(request.albumId)) return
        disposable =
            TeenAlbumApi.instance.getAlbumFeed(
                request.albumId,
                request.cursor,
                // a refresh is requested from the server as a forward page
                if (request.type == REFRESH_TYPE) NEXT_TYPE else request.type
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // Cleared on both success and error so the next paging call can start.
                    disposable = null
                }
                .subscribe({ response ->
                    handleResponse(
                        request.type,
                        response
                    )
                }, { setLoadState(request.type, LOAD_STATE_FAILED) })
    }

    private fun handleResponse(type: Int, response: TeenAlbumModel?) {
        // A null body or a non-zero status_code is treated as a failure.
        if (response == null || response.status_code != 0) {
            setLoadState(type, LOAD_STATE_FAILED)
            return
        }
        when (type) {
            REFRESH_TYPE -> {
                minCursor = response.minCursor ?: 0
                viewModel.hasBefore().value = minCursor != 0
                maxCursor = response.maxCursor ?: 0
                // A missing hasMore is treated as more pages being available.
                viewModel.hasMore().value = response.hasMore == null || response.hasMore != 0
            }
            PREVIOUS_TYPE -> {
                minCursor = response.minCursor ?: 0
                viewModel.hasBefore().value = minCursor != 0
            }
            NEXT_TYPE -> {
                maxCursor = response.maxCursor ?: 0
                viewModel.hasMore().value = response.hasMore == null || response.hasMore != 0
            }
        }
        val currentItems = response.items
        // The cursors and flags above are already updated, but an empty page is reported as
        // ALL_LOADED and the list is left as it is.
        if (currentItems == null || currentItems.size == 0) {
            setLoadState(type, LOAD_STATE_ALL_LOADED)
            return
        }
        val logPb = response.logPb?.imprId ?: ""
        for (item in currentItems) {
            // Each item is tagged with the response's impression id, or with an empty string if
            // the response has none.
            item.requestId = logPb
        }
        // A new list is built, so the LiveData receives a fresh instance: earlier pages are
        // prepended, later pages appended, and a refresh replaces the list.
        val targetItems = mutableListOf<Aweme>()
        when (type) {
            REFRESH_TYPE -> {
                targetItems.addAll(currentItems)
            }
            PREVIOUS_TYPE -> {
                targetItems.addAll(currentItems)
                targetItems.addAll(viewModel.awemeList().value ?: emptyList())
            }
            NEXT_TYPE -> {
                targetItems.addAll(viewModel.awemeList().value ?: emptyList())
                targetItems.addAll(currentItems)
            }
        }
        viewModel.awemeList().value = targetItems
        setLoadState(type, LOAD_STATE_SUCCEED)
    }

    private fun setLoadState(type: Int, state: Int) {
        when (type) {
            REFRESH_TYPE -> viewModel.refreshState().value = state
            PREVIOUS_TYPE -> viewModel.beforeState().value = state
            NEXT_TYPE -> viewModel.loadMoreState().value = state
        }
    }

    /**
     * The type values also match what is sent to getAlbumFeed for previous and next loads.
     */
    companion object {
        private const val REFRESH_TYPE = 0
        private const val PREVIOUS_TYPE = 1
        private const val NEXT_TYPE = 2

        private const val LOAD_STATE_SUCCEED = 0
        private const val LOAD_STATE_ALL_LOADED = -1
        private const val LOAD_STATE_FAILED = -2
    }

}
