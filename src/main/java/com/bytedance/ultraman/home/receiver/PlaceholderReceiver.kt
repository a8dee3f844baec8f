/*
 * Accepts any broadcast and does nothing with it; onReceive is empty.
 */
package com.bytedance.ultraman.home.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PlaceholderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
