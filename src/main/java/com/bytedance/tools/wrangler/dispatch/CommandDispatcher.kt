/*
 * Runs a command string by handing it to the first handler in a fixed list whose key the string
 * starts with. That handler's executeBracketed gets the activity and output builder. A command
 * that matches no key does nothing and writes nothing.
 */
package com.bytedance.tools.wrangler.dispatch

import android.app.Activity
import com.bytedance.tools.wrangler.command.ActivityCommand
import com.bytedance.tools.wrangler.command.BracketedCommand
import com.bytedance.tools.wrangler.command.NoopCommandA
import com.bytedance.tools.wrangler.command.NoopCommandF
import java.io.IOException

object CommandDispatcher {
  /**
   * List order sets priority when one key is a prefix of another, because the first match wins.
   */
  private val handlers = listOf<ActivityCommand>(
    BracketedCommand(),
    NoopCommandF(),
    NoopCommandA()
  )

  @JvmStatic
  @Throws(IOException::class)
  fun dispatch(activity: Activity, command: String, sb: StringBuilder) {
    handlers.forEach {
      if (command.startsWith(it.getKey())) {
        it.executeBracketed(activity, command, sb)
        return
      }
    }
  }
}
