/*
 * Activity-scoped ViewModel that drives a FragmentTabHost and tells interested parties when the
 * selected tab changes. Before attach supplies a host, addTab and tab switches repost themselves
 * to the main looper on each pass until the host exists. Each setCurrentTab call gets a rising id,
 * and only the newest request is applied. Applying a switch selects the tab on the host, shifts
 * currentTag into previousTag, then calls the data-change callback followed by every registered
 * listener.
 */
package com.bytedance.ultraman.home.bottomview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.uikit.tabhost.FragmentTabHost
import com.ss.android.ugc.aweme.framework.logging.AppLogger
import java.util.concurrent.CopyOnWriteArrayList

class TabChangeManager : ViewModel() {
  companion object {
    /**
     * Returns the instance held in the activity's ViewModelStore; the factory runs only when none
     * exists yet, so every caller in one activity shares the same tags and listeners.
     */
    fun get(activity: FragmentActivity): TabChangeManager {
      val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return TabChangeManager() as T
        }
      }
      return ViewModelProvider(activity, factory).get(TabChangeManager::class.java)
    }
  }

  private var tabHost: FragmentTabHost? = null
  private var previousTag: String? = null
  private var currentTag: String? = null
  /**
   * Incremented once per setCurrentTab call and used as the id of the newest switch request.
   */
  private var switchCount = 0
  private var fragmentManager: FragmentManager? = null
  private var dataChangeListener: ((String) -> Unit)? = null
  private var attached: Boolean = false

  fun attach(tabHost: FragmentTabHost, fragmentManager: FragmentManager) {
    attached = true
    this.tabHost = tabHost
    this.fragmentManager = fragmentManager
  }

  /**
   * Only the host and listeners are released; the fragment manager, tags and callback stay set.
   */
  override fun onCleared() {
    tabHost = null
    listeners.clear()
  }

  fun addTab(clazz: Class<*>, tag: String?, bundle: Bundle? = null) {
    tabHost?.let {
      // A null tag becomes an empty spec tag, while the indicator receives the raw tag.
      val tabSpec = it.newTabSpec(tag ?: "")
      tabSpec.setIndicator(tag)
      try {
        it.addTab(tabSpec, clazz, bundle)
      } catch (e: Exception) {
        // A failing addTab is logged and swallowed, so that tab is simply missing.
        AppLogger.logException(e)
      }
    }?: kotlin.run {
      // The tab host is not attached yet, retry later
      Handler(Looper.getMainLooper()).post {
        addTab(clazz, tag, bundle)
      }
    }
  }

  fun setCurrentTab(tag: String, animate: Boolean = false) {
    switchCount++
    applyTab(tag, animate, switchCount)
  }

  private fun applyTab(tag: String, animate: Boolean, switchId: Int) {
    if (!isHostAttached()) {
      // Before attach, the first request for "TEEN_TAB_HOME" records it early; when the retried
      // switch later applies, previousTag becomes that same tag, so listeners see it as both
      // current and previous.
      if (currentTag == null) {
        if (TextUtils.equals("TEEN_TAB_HOME", tag)) {
          previousTag = null
          currentTag = tag
        }
      }
      Handler(Looper.getMainLooper()).post(Runnable {
        applyTab(tag, animate, switchId)
      })
      return
    }
    // A newer switch request has been made, drop this one
    if (switchCount > switchId) {
      return
    }
    tabHost!!.setCurrentTabByTag(tag)
    previousTag = currentTag
    currentTag = tag
    // The callback always runs before the listeners, and both run only after the host has
    // switched.
    dataChangeListener?.invoke(tag)
    for (listener in listeners) {
      listener.onTabChanged(
        currentTag,
        previousTag, animate
      )
    }
  }

  private fun isHostAttached(): Boolean {
    return tabHost != null
  }

  /**
   * Copy-on-write iteration lets a listener be removed, for example on ON_DESTROY, while applyTab
   * is looping without disturbing that loop.
   */
  private val listeners: MutableList<TabChangeListener> = CopyOnWriteArrayList()
  fun addListener(listener: TabChangeListener) {
    listeners.add(listener)
    // Lifecycle owners drop out automatically on ON_DESTROY; other listeners stay until onCleared.
    if (listener is LifecycleOwner) {
      (listener as LifecycleOwner).getLifecycle().addObserver(object : GenericLifecycleObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            listeners.remove(listener)
          }
        }
      })
    }
  }

  fun setDataChangeListener(dataChangeListener: ((String) -> Unit)) {
    // Single slot: a later call replaces the earlier callback.
    this.dataChangeListener = dataChangeListener
  }
}
