package com.bytedance.ies.bullet.service.base.container

/** The kind of container an event comes from. */
enum class ContainerType { WEB, LYNX, RN }
