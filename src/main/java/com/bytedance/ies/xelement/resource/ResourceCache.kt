/*
 * Maps a URL to a file named by the hex SHA-1 of its UTF-8 bytes: 20 bytes become 40 lowercase hex
 * characters. The file need not exist.
 */
package com.bytedance.ies.xelement.resource

import java.io.File
import java.security.MessageDigest

/**
 * Where the x-elements keep the files they fetch, one file per URL under one directory.
 */
class ResourceCache(private val directory: File) {
    fun fileFor(url: String): File {
        val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray())
        return File(directory, digest.joinToString("") { "%02x".format(it) })
    }
}
