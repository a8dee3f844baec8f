/*
 * Pairs a Uri with a ServiceContainer; equality compares both values.
 */
package com.bytedance.ies.bullet.kit

import android.net.Uri
import com.bytedance.ies.bullet.cache.holder.ServiceContainer

data class KitProcessUnit(val uri: Uri, val providerFactory: ServiceContainer)
