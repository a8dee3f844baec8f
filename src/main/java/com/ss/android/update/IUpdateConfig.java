/*
 * Service contract that supplies the non-null update configuration model.
 */
package com.ss.android.update;

import androidx.annotation.NonNull;

import com.bytedance.news.common.service.manager.IService;

public interface IUpdateConfig extends IService {
    @NonNull
    UpdateConfigModel getUpdateConfig();
}
