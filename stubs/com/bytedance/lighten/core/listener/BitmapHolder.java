// Stand-in for the lighten image library's core BitmapHolder (not served by a registry): marks an
// object that keeps a decoded bitmap's reference for its holder.
package com.bytedance.lighten.core.listener;

public interface BitmapHolder {
}
