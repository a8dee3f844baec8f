// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout/ky_profile_edit_avatar_fragment.xml (the plugin does not run under Maven): each id of
// the layout that the code uses, looked up in the fragment's view with findViewById (null before
// the view exists, as the plugin's fragment accessors were).
package kotlinx.android.synthetic.main.ky_profile_edit_avatar_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.uikits.widgets.KyLoadingShapeButton

/**
 * Looked up on every call, whereas the plugin's accessors kept a cache of the views they had
 * found.
 */
val Fragment.profileEditAvatarConfirmSb: KyLoadingShapeButton?
    get() = view?.findViewById<KyLoadingShapeButton>(R.id.profileEditAvatarConfirmSb)

val Fragment.profileEditAvatarRv: RecyclerView?
    get() = view?.findViewById<RecyclerView>(R.id.profileEditAvatarRv)

val Fragment.profileEditAvatarTitleBar: ButtonTitleBar?
    get() = view?.findViewById<ButtonTitleBar>(R.id.profileEditAvatarTitleBar)
