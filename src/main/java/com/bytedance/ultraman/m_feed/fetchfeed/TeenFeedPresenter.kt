/*
 * Loads the teen recommend feed into a fragment-scoped view model and keeps it in step with the
 * signed-in user. refresh replaces the list, while loadMore2 and user-change reloads append a page
 * through requestFeed. Both paths drop non-teen items and report through the view model's state
 * LiveData: 0 for data, -1 for nothing to show and -2 for failure. onViewCreated must run first,
 * because it registers the account listener and seeds the gender and birthday that every request
 * sends.
 */
package com.bytedance.ultraman.m_feed.fetchfeed

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bytedance.common.utility.Logger
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.utils.DisposableCache
import com.bytedance.ultraman.common_feed.utils.TeenSubscribeGuide
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.KevaRepos
import com.bytedance.ultraman.utils.toIntStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TeenFeedPresenter(fragment: KyBaseFragment) : FeedPresenter {

  /**
   * refresh picks REFRESH_FROM_ENTER on the first refresh ever, PULL_FROM_LAUNCH on this
   * presenter's first otherwise, and PULL_FROM_USER after that; requestFeed always sends
   * LOAD_MORE.
   */
  companion object {
    const val PULL_FROM_LAUNCH = 0

    const val PULL_FROM_USER = 1

    const val LOAD_MORE = 2

    const val REFRESH_FROM_ENTER = 4

  }

  /**
   * Holds only the most recent subscription, because each refresh or requestFeed overwrites it.
   */
  private var disposable: Disposable? = null

  /**
   * Lazy, so the view model is looked up on first use, in a response callback or in
   * updateSubscribeStatus.
   */
  private val viewModel by lazy {
    TeenBaseFeedFragmentVM.of(fragment)
  }

  private var isFirstEnter = true

  /**
   * These flags are checked only before user-change reloads; refresh and loadMore2 start a request
   * regardless.
   */
  private var isRefreshing = false

  private var isLoadingMore = false

  /**
   * Sent with every request; 0 and empty when there is no current user.
   */
  private var gender = 0

  private var birthday = ""

  private val userChangeListener = object : UserChangeListener {

    // With no old user passed, any update of a user whose gender is set or whose birthday is
    // non-empty counts as a change and reloads.
    override fun onUserChanged(user: User) {
      super.onUserChanged(user)
      updateUserParams(null, user)
    }

    override fun onUserSwitched(oldUser: User?, newUser: User) {
      updateUserParams(oldUser, newUser)
    }

    override fun onUserLogout(oldUser: User) {
      updateUserParams(oldUser, null)
    }

    private fun updateUserParams(oldUser: User?, newUser: User?) {
      // Values come from the account service's current user, not the arguments, which only decide
      // whether to reload.
      val curUser = AccountProxyService.userService().getCurUser()
      gender = curUser?.gender ?: 0
      birthday = curUser?.birthday ?: ""
      Logger.d(
          "TeenFeedPresenter",
          "TeenFeedPresenter userChangeListener updateUserParams gender = $gender birthday = $birthday isRefreshing = $isRefreshing isLoadingMore = $isLoadingMore"
      )
      if (shouldLoadMore(oldUser, newUser) && !isRefreshing && !isLoadingMore) {
        Logger.d("TeenFeedPresenter", "TeenFeedPresenter loadMore(true)")
        // true keeps the items up to the one on screen and replaces the rest with the new page.
        requestFeed(true)
      }
    }

    // Reloads on logout, on a first user with a gender or birthday set, or on a switch that
    // changes either. For example, old gender 1 and new gender 2 gives true, while the same gender
    // and birthday gives false.
    private fun shouldLoadMore(oldUser: User?, newUser: User?): Boolean {
      if (oldUser != null && newUser == null) {
        return true
      }
      if (newUser != null) {
        if (oldUser == null &&
            (
                newUser.gender != 0 ||
                    !TextUtils.isEmpty(newUser.birthday)
                )
        ) {
          return true
        } else if (oldUser != null &&
            (
                (newUser.gender != oldUser.gender) ||
                    (newUser.birthday != oldUser.birthday)
                )
        ) {
          return true
        }
      }
      return false
    }
  }

  /**
   * True at most once per presenter, and only while the stored flag still holds its default true.
   * That call clears the flag, so later presenters get false.
   */
  private fun isFirstEnterRefresh(): Boolean {
    if (isFirstEnter) {
      isFirstEnter = false
      val isFirstEnterRefresh =
          KevaRepos.kyRepo.getBoolean("KEVA_FIRST_ENTER_REFRESH", true)
      if (isFirstEnterRefresh) {
        KevaRepos.kyRepo.storeBoolean("KEVA_FIRST_ENTER_REFRESH", false)
      }
      return isFirstEnterRefresh
    }
    return false
  }

  private var isFirstLoad = true
  override fun refresh() {
    isRefreshing = true
    val type =
        if (isFirstEnterRefresh()) REFRESH_FROM_ENTER else if (isFirstLoad) PULL_FROM_LAUNCH else PULL_FROM_USER
    disposable = TeenFeedApi.fetchRecommendFeed2(
        pullType = type,
        needReliveAweme = 0,
        gender = gender,
        birthday = birthday
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                isRefreshing = false
              val statusCode = it?.statusCode
              // A missing or non-zero status counts as failure and leaves the current list as it
              // is.
              if (statusCode == null || statusCode != 0) {
                viewModel.refreshState().value = -2
                return@subscribe
              }
              val items = it.items
              if (items.isNullOrEmpty()) {
                // An empty response still clears the list before signalling -1.
                viewModel.awemeList().value = items ?: ArrayList<Aweme>()
                viewModel.refreshState().value = -1
              } else {
                it.logPb?.let { logPb ->
                  if (!TextUtils.isEmpty(logPb.imprId)) {
                    it.requestId = logPb.imprId
                  }
                }
                val list = filterTeenVideos(items)
                if (list.isEmpty()) {
                  viewModel.awemeList().value = list
                  viewModel.refreshState().value = -1
                } else {
                  viewModel.awemeList().value = list
                  viewModel.refreshState().value = 0
                }
              }
            },
            {
                isRefreshing = false
                viewModel.refreshState().value = -2
            }
        )
    // Cleared as soon as the request is sent, not when it succeeds, so a refresh after a failed
    // first one sends PULL_FROM_USER.
    isFirstLoad = false
  }

  override fun loadMore2() {
    requestFeed(false)
  }

  /**
   * When truncateAfterCurrent is true, as after a user change, items after the current position
   * are dropped before the new page is added. When false, as for load-more, the whole list is kept.
   */
  private fun requestFeed(truncateAfterCurrent: Boolean) {
    isLoadingMore = true
    disposable =
        TeenFeedApi.fetchRecommendFeed2(LOAD_MORE, 0, gender, birthday)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  isLoadingMore = false
                  val statusCode = it?.statusCode
                  if (statusCode == null || statusCode != 0) {
                    viewModel.loadMoreState().value = -2
                    return@subscribe
                  }
                  val items = it.items
                  if (items == null || items.size == 0) {
                    viewModel.loadMoreState().value = -1
                    return@subscribe
                  }
                  it.logPb?.let { logPb ->
                    if (!TextUtils.isEmpty(logPb.imprId)) {
                      it.requestId = logPb.imprId
                    }
                  }
                  val list = filterTeenVideos(items)
                  if (list.isEmpty()) {
                    viewModel.loadMoreState().value = -1
                    return@subscribe
                  }
                  val newList = ArrayList<Aweme>()
                  if (truncateAfterCurrent) {
                    // For example, 10 items at position 3 keep items 0 to 3, then the page is
                    // appended; a position outside the list keeps the whole list.
                    var pos = viewModel.currentPosition().value as Int
                    val origAwemeList = viewModel.awemeList().value
                    if (origAwemeList != null) {
                      if (origAwemeList.size > pos && pos >= 0) {
                        pos++
                        newList.addAll(origAwemeList.subList(0, pos))
                      } else {
                        newList.addAll(origAwemeList)
                      }
                    }
                  } else {
                    // Load-more appends after the whole current list; a null list yields just the
                    // new page.
                    viewModel.awemeList().value?.let { awemes -> newList.addAll(awemes) }
                  }
                  newList.addAll(list)
                  // A new list object is assigned, so observers receive a fresh instance.
                  viewModel.awemeList().value = newList
                  viewModel.loadMoreState().value = 0
                },
                {
                  isLoadingMore = false
                  viewModel.loadMoreState().value = -2
                }
            )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Removing first stops a repeated onViewCreated from registering the listener twice.
    AccountProxyService.userService().removeUserChangeListener(userChangeListener)
    AccountProxyService.userService().addUserChangeListener(userChangeListener)
    val curUser = AccountProxyService.userService().getCurUser()
    gender = curUser?.gender ?: 0
    birthday = curUser?.birthday ?: ""
  }

  override fun release() {
    DisposableCache.dispose(0)
    disposable?.dispose()
    AccountProxyService.userService().removeUserChangeListener(userChangeListener)
  }

  override fun updateSubscribeStatus(uid: String, followStatus: Boolean?, blockStatus: Boolean?) {
    // Authors are changed in place and the LiveData is not reassigned, so this method does not
    // notify observers. A null status keeps the author's current value.
    viewModel.awemeList().value?.forEach {
      if (it.authorUid == uid) {
        it.author.minorSubscribeStatus =
            followStatus?.let { status -> status.toIntStatus() }
                ?: it.author.minorSubscribeStatus
        it.author.minorBlockStatus =
            blockStatus?.let { status -> status.toIntStatus() }
                ?: it.author.minorBlockStatus
      }
    }

    // Only an explicit follow turns the guide off; an unfollow or null leaves it as it is.
    if (followStatus == true) TeenSubscribeGuide.disableGuide()
  }

  /**
   * Keeps the items with teenVideo == 1 in their original order and hands every other item to
   * skipAweme.
   */
  private fun filterTeenVideos(items: List<Aweme>): List<Aweme> {
    val newList = ArrayList<Aweme>()
    items.forEach {
      if (it.teenVideo == 1) {
        newList.add(it)
      } else {
        skipAweme(it)
      }
    }
    return newList
  }

  private fun skipAweme(aweme: Aweme) {
    // Items that are not teen videos are dropped without further handling.
  }

}
