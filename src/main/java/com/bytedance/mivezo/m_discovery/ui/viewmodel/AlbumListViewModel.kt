/*
 * Loads a channel's album feed 20 albums per request and publishes the result through albums.
 * loadAlbums fetches a first or fresh page and replaces the list, reporting on loadingLiveData and
 * statusLiveData. loadNextAlbums continues from the stored cursor and appends, reporting on
 * refreshingLiveData and loadMoreStatusLiveData. Both methods update cursor and hasMore only from
 * non-empty responses, so loadAlbums normally runs first to set a cursor. Requests run on the io
 * scheduler and results are applied on the main thread, which is why LiveData is set through
 * value.
 */
package com.bytedance.mivezo.m_discovery.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.ultraman.m_discovery.api.AlbumFeedApi
import com.bytedance.ultraman.m_discovery.model.AlbumFeedResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AlbumListViewModel : BaseListViewModel() {

    companion object

    private val albumFeedApi = AlbumFeedApi.create()

    val albums = MutableLiveData<List<TeenAlbumInfo>>()
    /**
     * This is the server-supplied position of the next page, and 0 asks for the first page. It
     * changes only after a response with albums.
     */
    var cursor = 0L
    val hasMoreLiveData = MutableLiveData<Boolean>()
    /**
     * This mirrors hasMoreLiveData for loadAlbums to read. It starts true, so the first call uses
     * the stored cursor, which is still 0.
     */
    private var hasMore = true

    /**
     * Uses the stored cursor, so it continues from the last page loaded; the trailing
     * arguments differ from loadAlbums (2 here, 1 there).
     */
    fun loadNextAlbums(channelId: String) {
        refreshingLiveData.value = true
        albumFeedApi.getAlbumFeed(
            cursor,
            ProfileServiceProxy.getAge(),
            channelId,
            20,
            2
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AlbumFeedResponse> {
                override fun onNext(t: AlbumFeedResponse) {
                    handleNextAlbumsResponse(t)
                }

                override fun onError(e: Throwable) {
                    refreshingLiveData.value = false
                    // Next-page results go to loadMoreStatusLiveData, not statusLiveData, so a
                    // failed next page leaves the list and main status alone.
                    loadMoreStatusLiveData.value = STATUS_FAIL
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
    }

    /**
     * An empty page leaves albums, cursor and hasMore untouched and only reports STATUS_EMPTY.
     * Otherwise the current items are copied and the new page appended, so 20 held plus 20
     * received gives 40. A new list is assigned so that observers see the change.
     */
    private fun handleNextAlbumsResponse(t: AlbumFeedResponse) {
        refreshingLiveData.value = false
        if (t.albums.isEmpty()) {
            loadMoreStatusLiveData.value = STATUS_EMPTY
            return
        }
        val list = mutableListOf<TeenAlbumInfo>().also {
            albums.value?.let { list -> it.addAll(list) }
            it.addAll(t.albums)
        }
        albums.value = list
        cursor = t.cursor
        hasMore = t.hasMore == 1
        hasMoreLiveData.value = t.hasMore == 1
        loadMoreStatusLiveData.value = STATUS_SUCCESS
    }

    /**
     * With refresh false and hasMore true, this resumes at the stored cursor but still replaces
     * the list with that single page.
     */
    fun loadAlbums(channelId: String, refresh: Boolean) {
        // Start from the first page on refresh or once nothing more is left
        val actualCursor = if (refresh || !hasMore) 0 else cursor
        loadingLiveData.value = true
        albumFeedApi.getAlbumFeed(
            actualCursor,
            ProfileServiceProxy.getAge(),
            channelId,
            20,
            1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AlbumFeedResponse> {
                override fun onNext(t: AlbumFeedResponse) {
                    handleAlbumsResponse(t)
                }

                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    // A failed load clears the list, so the fail state shows no stale items.
                    albums.value = mutableListOf()
                    statusLiveData.value = STATUS_FAIL
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
    }

    private fun handleAlbumsResponse(t: AlbumFeedResponse) {
        loadingLiveData.value = false
        if (t.albums.isNullOrEmpty()) {
            albums.value = mutableListOf()
            statusLiveData.value = STATUS_EMPTY
            return
        }
        // Replaces the whole list instead of appending, unlike loadNextAlbums.
        albums.value = t.albums.toMutableList()
        cursor = t.cursor
        hasMoreLiveData.value = t.hasMore == 1
        hasMore = t.hasMore == 1
        statusLiveData.value = STATUS_SUCCESS
    }
}
