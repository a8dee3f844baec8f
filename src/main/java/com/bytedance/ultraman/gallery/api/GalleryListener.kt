/*
 * Marker interface with no members; GalleryPanel stores one via setListener.
 */
package com.bytedance.ultraman.gallery.api

interface GalleryListener
