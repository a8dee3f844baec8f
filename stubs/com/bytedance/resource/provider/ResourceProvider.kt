// Stand-in for the maker's resource provider SDK (com.bytedance.resource.provider, no registry
// serves it): the bullet's resource provider service, over the loader the app gives it.
package com.bytedance.resource.provider

import android.net.Uri
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.service.base.resource.ResourceProviderService

class ResourceProvider(val loader: Loader<Uri>) : ResourceProviderService
