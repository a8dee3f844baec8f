package com.bytedance.ultraman.i_settings.state

import androidx.lifecycle.MutableLiveData

object TimeLimitLiveData {

    val timeLimitLive = MutableLiveData<Boolean>(false)

    /**
     * A plain flag separate from personRecLive. Assigning one never changes the other.
     */
    var personRecEnabled = false
    val personRecLive = MutableLiveData<Boolean>(false)

    /**
     * A plain flag separate from eyeProtectionLive. Both start false.
     */
    var eyeProtectionEnabled = false
    val eyeProtectionLive = MutableLiveData<Boolean>(false)

    val restTimeLive = MutableLiveData<Int>(0)

    val updateLive = MutableLiveData<Boolean>(false)

}
