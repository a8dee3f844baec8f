package com.bytedance.ies.bullet.service.base

/** Logs a container's steps. */
interface Logger
