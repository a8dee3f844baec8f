/*
 * Holds an optional factory that builds a LocalConfig from an Android Context.
 */
package com.bytedance.ies.xelement

import android.content.Context

class LocalConfigHolder {

    /**
     * 本地化配置构造器
     * 返回LocalConfig接口对象
     */
    var localConfigFactory: ((context: Context) -> LocalConfig)? = null
        private set
}
