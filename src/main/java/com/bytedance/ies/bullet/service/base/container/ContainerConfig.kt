package com.bytedance.ies.bullet.service.base.container

import android.os.Bundle

/** What goes with an opened container: extras for its page and the activity start options. */
class ContainerConfig(
    val extras: Bundle = Bundle(),
    val options: Bundle? = null
)
