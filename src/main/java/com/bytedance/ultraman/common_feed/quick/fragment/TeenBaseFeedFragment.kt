/*
 * Reacts to the visibility changes it registers in onCreate. The first time the page turns
 * visible, refresh runs once; every visible change resumes playback and every hidden one pauses
 * it. Resuming goes through the feed panel, but pausing goes through the fragment's
 * TeenVideoPlayVM, so a page without a panel still pauses yet never resumes.
 */
package com.bytedance.ultraman.common_feed.quick.fragment

import android.os.Bundle
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM

/**
 * Base of the feed pages (recommend, subscribe, detail, album). The page's feed panel
 * ([getFeedController], a component of this fragment) owns the pager; this fragment plays the
 * current video while it is effectively visible and pauses it when it is not, and tears the panel
 * down with its view. The page's content is first loaded ([refresh]) when it is first shown.
 */
abstract class TeenBaseFeedFragment : KyBaseFragment() {

    /** The panel that shows this page's pager, or null when the page has none. */
    open fun getFeedController(): TeenBaseFeedFragment2? = null

    /** Whether swiping this feed to the side may open the author of the current video. */
    open fun isScrollSwitchEnabled(): Boolean = true

    /**
     * Kept per fragment instance and not saved, so a recreated fragment refreshes again the first
     * time it is shown.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addVisibilityCallback { visible ->
            if (visible) {
                if (!loaded) {
                    // Set before refresh runs, so a visibility change during refresh cannot start
                    // a second load.
                    loaded = true
                    refresh()
                }
                resumePlayer(true)
            } else {
                pausePlayer()
            }
        }
    }

    /** The page became visible: go on playing the current video. */
    open fun resumePlayer(recorded: Boolean) {
        getFeedController()?.resumePlayer(recorded)
    }

    open fun pausePlayer() {
        TeenVideoPlayVM.of(this).playerControl.pause()
    }

    /** Pull-to-refresh or a tab tap asked for new content. */
    open fun refresh() {
    }

    override fun onDestroyView() {
        // The panel is torn down before the fragment's own view teardown.
        getFeedController()?.onDestroyView()
        super.onDestroyView()
    }
}
