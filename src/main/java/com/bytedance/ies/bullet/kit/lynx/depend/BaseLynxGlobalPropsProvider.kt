package com.bytedance.ies.bullet.kit.lynx.depend

import com.bytedance.ies.bullet.kit.lynx.LynxGlobalPropsProvider

/** Base for an app's global props provider. */
abstract class BaseLynxGlobalPropsProvider : LynxGlobalPropsProvider
