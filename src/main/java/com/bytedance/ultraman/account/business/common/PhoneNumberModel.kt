/*
 * Holds no value until a page sets one, so readers get null first.
 */
package com.bytedance.ultraman.account.business.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ultraman.account.util.PhoneNumberUtil

/**
 * The number being logged in with, shared (activity scope) by the phone and the code pages.
 */
class PhoneNumberModel : ViewModel() {
    val liveData = MutableLiveData<PhoneNumberUtil.PhoneNumber>()
}
