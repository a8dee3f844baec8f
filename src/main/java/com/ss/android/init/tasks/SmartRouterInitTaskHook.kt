/*
 * Hook service for SmartRouterInitTask: before, optional replacement through hook(), then after.
 */
package com.ss.android.init.tasks

import com.bytedance.news.common.service.manager.IService

interface SmartRouterInitTaskHook: IService {

    fun hook(): Boolean

    fun before()

    fun after()
}
