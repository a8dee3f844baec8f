package com.bytedance.ies.bullet.kit.lynx

/** The Lynx kit's API, as a bullet or container enables it. */
interface ILynxKitApi
