package com.bytedance.ies.bullet.kit.web

/** The web kit's API, as a bullet or container enables it. */
interface IWebKitApi
