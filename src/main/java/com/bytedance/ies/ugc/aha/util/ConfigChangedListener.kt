/*
 * Shares the latest Configuration through live data owned by a ViewModel scoped to the
 * FragmentActivity, so callers that pass the same activity use one instance.
 */
package com.bytedance.ies.ugc.aha.util

import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData

class ConfigChangedListener : ViewModel() {
    private var liveData = NextLiveData<Configuration>()

    companion object {
        fun getLiveData(context: FragmentActivity): NextLiveData<Configuration> {
            // Returns this activity's existing ViewModel, creating it on the first call.
            return ViewModelProviders.of(context).get(
                ConfigChangedListener::class.java
            ).liveData
        }

        @JvmStatic
        fun postConfig(context: FragmentActivity, config: Configuration) {
            getLiveData(context).value = (config)
        }
    }
}
