/*
 * Empty open state class, held by LynxContext and open to subclassing.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

open class LynxState
{

}
