/*
 * Empty class, returned by LynxComponent.createBehavior, which gives null by default.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

class DefaultBehavior
{

}
