package com.bytedance.ies.bullet.service.base.render

/** What a container renders: the resource a monitor event is about. */
interface ResourceConfig
