/*
 * Hook service for TTNetInitTask: before, optional replacement through hook(), then after.
 */
package com.ss.android.init.tasks

import com.bytedance.news.common.service.manager.IService

interface TTNetInitTaskHook : IService {

    fun hook(): Boolean

    fun before()

    fun after()
}
