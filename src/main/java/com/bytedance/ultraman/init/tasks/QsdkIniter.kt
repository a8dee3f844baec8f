/*
 * Initializes the SpeechManager singleton, passing null as its argument.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.speech.SpeechManager

class QsdkIniter : InitTask() {

    override fun run() {
        SpeechManager.instance.init(null)
    }
}
