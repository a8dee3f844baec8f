/*
 * Holds three mutable strings, each volatile and empty by default.
 */
package com.bytedance.ies.ugc.appinfo

class BuildIdentity {

    @Volatile
    var primary: String = ""

    @Volatile
    var secondary: String = ""

    @Volatile
    var tertiary: String = ""

}
