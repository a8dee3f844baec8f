// Stand-in for the video engine's log listener (com.ss.ttvideoengine.utils), no registry serves it.
package com.ss.ttvideoengine.utils;

public interface TTVideoEngineLogListener {
    void consoleLog(String message);
}
