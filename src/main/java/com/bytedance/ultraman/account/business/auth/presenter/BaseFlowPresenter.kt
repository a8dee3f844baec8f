package com.bytedance.ultraman.account.business.auth.presenter

import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment

/**
 * Login flow presenter base
 */
abstract class BaseFlowPresenter(private val fragment: BaseAccountFlowFragment)
