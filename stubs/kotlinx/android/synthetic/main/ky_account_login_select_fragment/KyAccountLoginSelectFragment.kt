// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout/ky_account_login_select_fragment.xml (the plugin does not run under Maven): each id
// of the layout that the code uses, looked up with findViewById in the fragment's view.
package kotlinx.android.synthetic.main.ky_account_login_select_fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.ultraman.account.R
import com.bytedance.ultraman.account.business.ui.AccountPrivacyView
import com.bytedance.ultraman.uikits.shape.ShapeButton

/**
 * Looked up on every call, unlike the plugin's cached lookup, and throws instead of giving null
 * before the view exists.
 */
val Fragment.loginSelectBackIv: ImageView
    get() = requireView().findViewById<ImageView>(R.id.loginSelectBackIv)!!

val Fragment.loginSelectMainLoginSb: ShapeButton
    get() = requireView().findViewById<ShapeButton>(R.id.loginSelectMainLoginSb)!!

val Fragment.loginSelectOtherLoginLl: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.loginSelectOtherLoginLl)!!

val Fragment.loginSelectPrivacyView: AccountPrivacyView
    get() = requireView().findViewById<AccountPrivacyView>(R.id.loginSelectPrivacyView)!!

val Fragment.loginSelectStatusBarSpace: View
    get() = requireView().findViewById<View>(R.id.loginSelectStatusBarSpace)!!
