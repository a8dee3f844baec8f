// Stand-in for the APM SDK core's default upload exception handler (maker's monitor SDK, not served): logs it.
package com.bytedance.apmcore.init.impl;

import com.bytedance.apmcore.upload.handler.IExceptionHandler;
import com.bytedance.apmcore.util.log.LogHelper;

public class DefaultExceptionHandler implements IExceptionHandler {
    @Override
    public void handle(Throwable error) {
        LogHelper.info("APM-Upload", "upload failed: " + error);
    }
}
