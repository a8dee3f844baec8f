/*
 * Abstract UIWrapper over a View subtype; lynxContext starts null and can be assigned only inside
 * this class.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import android.view.View

abstract class ViewHolderWrapper<T : View> : UIWrapper<T>
{
    var lynxContext: LynxContext? = null
        private set
}
