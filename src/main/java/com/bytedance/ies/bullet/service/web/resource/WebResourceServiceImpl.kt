package com.bytedance.ies.bullet.service.web.resource

import com.bytedance.ies.bullet.service.base.web.WebResourceService

/** Web pages' resources come from the network as the page asks for them. */
class WebResourceServiceImpl : WebResourceService
