// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout/teen_search_fragment_video_result.xml (the plugin does not run under Maven): each id
// of the layout that the code uses, looked up with findViewById on the fragment's view.
package kotlinx.android.synthetic.main.teen_search_fragment_video_result

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_search.R

/**
 * Throws before the view exists, where the plugin's accessor gave null.
 */
val Fragment.teenResultRecycler: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.teenResultRecycler)!!
