package com.bytedance.ies.xelement.resource

enum class ResourceFrom {
    // Local public access cache, e.g. Gecko
    GECKO,
    /**
     * Listed without a comment, like the other sources it only tags where a resource came from.
     */
    BUILTIN,

    // Internet CDN URL
    CDN,
    // Local web server
    LOCAL_HOST
}
