package com.bytedance.ies.bullet.kit.rn

/** The React Native kit's API, as a bullet or container enables it. */
interface IRnKitApi
