// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout/teen_feed_album_fragment_new.xml (the plugin does not run under Maven): each id of
// the layout that the code uses, looked up with findViewById in the fragment's view.
package kotlinx.android.synthetic.main.teen_feed_album_fragment_new

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.view.AlbumTitleMarqueeView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Each access repeats findViewById, where the plugin cached views; requireView throws
 * IllegalStateException before the view exists, where the plugin gave null.
 */
val Fragment.album_title: AlbumTitleMarqueeView
    get() = requireView().findViewById<AlbumTitleMarqueeView>(R.id.album_title)!!

val Fragment.cover: SimpleDraweeView
    get() = requireView().findViewById<SimpleDraweeView>(R.id.cover)!!

val Fragment.current_episode: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.current_episode)!!

val Fragment.mix_bottom: View
    get() = requireView().findViewById<View>(R.id.mix_bottom)!!

val Fragment.mix_bottom_background_layer: View
    get() = requireView().findViewById<View>(R.id.mix_bottom_background_layer)!!

val Fragment.teenAlbumTailRecommendGroup: View
    get() = requireView().findViewById<View>(R.id.teenAlbumTailRecommendGroup)!!

val Fragment.teenAlbumTailRecommendList: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.teenAlbumTailRecommendList)!!

val Fragment.teenAlbumTailRecommendTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.teenAlbumTailRecommendTitle)!!

val Fragment.teen_album_title_container: View
    get() = requireView().findViewById<View>(R.id.teen_album_title_container)!!
