/*
 * Holds an optional list of file entries, each with name, MIME type, raw bytes and size; all
 * setters are private, so outside code only reads them.
 */
package com.bytedance.ies.xbridge.base.runtime.data

class FileBundle {
    var files: List<FileEntry>? = null
        private set

    class FileEntry {
        var name: String? = null
            private set
        var mimeType: String? = null
            private set
        var data: ByteArray? = null
            private set
        var size: Long = 0
            private set
    }
}
