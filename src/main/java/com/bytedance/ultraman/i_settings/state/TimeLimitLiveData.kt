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

    /**
     * True once today's allowance is used up and until the limit is reset (unlock, new day or a
     * new setting). The lock is applied where playback can stop, see shouldLock().
     */
    val updateLive = MutableLiveData<Boolean>(false)

    /** True while the final countdown runs; the rest-time icon shows then. */
    private val restCountdownLive = MutableLiveData<Boolean>(false)

    /** Set to true by the lock and unlock pages when the parent answered right. */
    private val unlockVerifyLive = MutableLiveData<Boolean>(false)

    private var videoPlaying = false

    /** Whether the lock mask page is shown and attached to a window. */
    var maskShown = false
    var maskAttached = false

    fun getTimeLimitSwitch() = timeLimitLive

    /** Level of the rest-time icon (0..5, the icon's states). */
    fun getRestTimeIconState() = restTimeLive

    fun levelData() = restTimeLive

    fun lockAnimation() = restTimeLive

    fun getRestTimeIconVisible() = restCountdownLive

    fun restCountdownStarted() = restCountdownLive

    fun unlockVerify() = unlockVerifyLive

    /** Time is up: the entrances to more content are hidden. */
    fun entranceHidden() = updateLive

    fun shouldLock() = updateLive

    val lockState: MutableLiveData<Boolean>
        get() = updateLive

    fun setVideoPlaying(playing: Boolean) {
        videoPlaying = playing
    }

    fun isVideoPlaying() = videoPlaying

    fun isMaskShown() = maskShown

    fun isMaskAttached() = maskAttached

}
