/*
 * Loads the albums recommended for a given album on the io scheduler and publishes the outcome on
 * the main thread through three LiveData fields: albums, title and a status code. Status 0 means a
 * non-empty list and a new title, -1 means an empty list, and -2 means a non-zero status_code, a
 * null response or a stream error. obtain() returns the instance stored for that fragment, so
 * callers share one copy of these fields.
 */
package com.bytedance.ultraman.m_album_feed.ui.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_album_feed.api.TeenAlbumApi
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TeenAlbumTailFragmentVM : ViewModel() {
  companion object {
    fun obtain(fragment: KyBaseFragment): TeenAlbumTailFragmentVM {
      return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return TeenAlbumTailFragmentVM() as T
        }
      }).get(TeenAlbumTailFragmentVM::class.java)
    }
  }

  val albums = MutableLiveData<List<TeenAlbumInfo>>()

  val title = MutableLiveData<String>().apply {
    value = ""
  }

  val status = MutableLiveData<Int>()

  @SuppressLint("CheckResult")
  fun loadRecommendAlbums(info: TeenAlbumInfo?) {
    val albumId = info?.albumId
    // A null album or an empty albumId returns before any request, so status and albums keep their
    // earlier values.
    if (albumId.isNullOrEmpty()) {
      return
    }
    TeenAlbumApi.instance.getRecommendAlbum(albumId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ model ->
        val code: Int = model?.status_code ?: -1
        if (code == 0) {
          val albumList: List<TeenAlbumInfo> = model.albums
          // An empty list is still published but leaves title unchanged, so observers should check
          // status (-1) first.
          if (albumList.isEmpty()) {
            albums.value = albumList
            status.value = -1
          } else {
            title.value = model.title
            albums.value = albumList
            status.value = 0
          }
        } else {
          status.value = -2
        }
      }, {
        // A network or parsing error ends in the same -2 status as a non-zero status_code, so
        // observers cannot tell the two apart.
        status.value = -2
      })
  }
}
