/*
 * Exposes getCurrentUser to Java as static AccountApi.getCurrentUser(), reading through
 * AccountProxyService.
 */
@file:JvmName("AccountApi")

package com.bytedance.mivezo.account.api

import com.bytedance.ultraman.basemodel.User

fun getCurrentUser(): User? = AccountProxyService.userService().getCurUser()
