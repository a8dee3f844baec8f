/*
 * Holds the per-app settings collectors read: the aid, the attachment files in the order added,
 * and the native report limit, which is 3 until setNativeLimit changes it.
 */
package com.bytedance.crash.collector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The crash SDK's settings for its collectors: the app id, the files to attach, the limits. */
public class CrashConfig {
    public static final String SDK_VERSION = "1.0.0";

    private final String aid;
    private final List<File> attachments = new ArrayList<>();
    private int nativeLimit = 3;

    public CrashConfig(String aid) {
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    public void addAttachment(File file) {
        // Null files are dropped here, so getAttachments never yields null entries; the same file
        // added twice is kept twice.
        if (file != null) attachments.add(file);
    }

    public List<File> getAttachments() {
        // Returns a new list each call, so a caller iterating or changing it cannot alter the
        // stored attachments.
        return new ArrayList<>(attachments);
    }

    public int getNativeLimit() {
        return nativeLimit;
    }

    public void setNativeLimit(int limit) {
        nativeLimit = limit;
    }
}
