package com.bytedance.ultraman.m_album_feed.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.mivezo.basemodel.TeenAlbumInfo

class TeenAlbumActivityVM : ViewModel() {
  companion object {
    /**
     * ViewModelProvider keys the instance to the activity, so every caller in that activity shares
     * one model, and it survives configuration changes. The factory runs only when none is stored
     * yet.
     */
    fun obtain(activity: FragmentActivity): TeenAlbumActivityVM {
      return ViewModelProvider(activity, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return TeenAlbumActivityVM() as T
        }
      }).get(TeenAlbumActivityVM::class.java)
    }
  }

  val status = MutableLiveData<Int>()

  val showLoading = MutableLiveData<Boolean>()

  val showError = MutableLiveData<Boolean>()

  val showEmpty = MutableLiveData<Boolean>()

  val showContent = MutableLiveData<Boolean>()

  val showRetry = MutableLiveData<Boolean>()

  val progress = MutableLiveData<Int>()

  var albumInfo: TeenAlbumInfo = TeenAlbumInfo()

  var selected: Boolean = false

  var albumSource: String = ""

  /** Set when the last episode of the album finished playing. */
  var albumEnded: Boolean = false
    private set

  fun setAlbumEnded(ended: Boolean) {
    albumEnded = ended
  }

  /**
   * A rotation asked for through [showLoading] that has not reached the screen yet: the activity
   * flips the orientation on each showLoading value, and its configuration change then writes
   * [status].
   */
  private var switchingScreen = false
  private val rotationRequested = Observer<Boolean> { switchingScreen = true }
  private val rotationDone = Observer<Int> { switchingScreen = false }

  init {
    showLoading.observeForever(rotationRequested)
    status.observeForever(rotationDone)
  }

  fun isSwitchingScreen(): Boolean = switchingScreen

  override fun onCleared() {
    showLoading.removeObserver(rotationRequested)
    status.removeObserver(rotationDone)
  }
}
