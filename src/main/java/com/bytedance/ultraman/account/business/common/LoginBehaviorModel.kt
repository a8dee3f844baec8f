/*
 * Starts at false, so observers read false rather than null before the user agrees.
 */
package com.bytedance.ultraman.account.business.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/**
 * What the user did on the login pages that other pages of the flow need: whether the terms were
 * agreed by hand.
 */
class LoginBehaviorModel : ViewModel() {
    val hasAgreedUserPolicyManually = MediatorLiveData<Boolean>().apply { value = false }
}
