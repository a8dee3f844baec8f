package com.bytedance.ultraman.home.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 新手引导onboarding
 */
class NoviceGuideViewModel : ViewModel()
