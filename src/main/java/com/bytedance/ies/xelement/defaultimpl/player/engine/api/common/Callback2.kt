package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common

/**
 * The caller's handle on one player operation (play, pause, picking an item): it travels with the
 * operation through the interceptors, which may keep it to answer later.
 */
interface Callback2
