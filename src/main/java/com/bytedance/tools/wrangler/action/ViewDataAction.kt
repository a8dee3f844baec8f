/*
 * Walks up from a view to the nearest view the global resolver accepts as a target. The resolver
 * then extracts a model from that target and the child it was reached through. The serialized
 * model is cached to a file, and package name, file path and model type are appended to the
 * builder as №-separated entries.
 */
package com.bytedance.tools.wrangler.action

import android.view.View
import com.bytedance.tools.wrangler.Wrangler
import com.bytedance.tools.wrangler.dispatch.WranglerFileHelper

class ViewDataAction : ViewAction() {

  override fun getCode(): String {
    return "GD"
  }

  override fun applyTo(view: View, actionContent: String, sb: StringBuilder) {
    // Walk up to the nearest target view, remembering the child it was reached from.
    var tempView: View = view
    var clickView: View? = view
    // If the start view is itself a target, tempView and clickView stay the same view. A non-View
    // parent means no target exists, so nothing is appended.
    do {
      if (Wrangler.sGlobalConfig.resolver.isTarget(clickView!!)) {
        break
      }
      if (clickView.parent is View) {
        tempView = clickView
        clickView = (clickView.parent as View)
      } else {
        clickView = null
        break
      }
    } while (true)

    if (clickView != null) {
      val modelExtract = Wrangler.sGlobalConfig.resolver.extract(clickView, tempView)
      // The separator is added before the null check, so a null extraction still appends it.
      if (sb.isNotEmpty()) {
        sb.append("№")
      }
      if (null != modelExtract) {
        val fp = WranglerFileHelper.saveContentToCache(
            Wrangler.sApplication, Wrangler.serializer.serialize(modelExtract))
        sb.append("PN:").append(Wrangler.sApplication.packageName).append("№")
            .append("FP:").append(fp).append("№")
        sb.append("TP:")
        // A collection reports its first element's class, e.g. ArrayList<Foo>, or <> when empty. A
        // null first element adds nothing after the class name.
        if (modelExtract is Collection<*>) {
          sb.append(modelExtract.javaClass.name)
          if (modelExtract.isNotEmpty()) {
            val firstElement = modelExtract.iterator().next()
            if (null != firstElement) {
              sb.append("<").append(firstElement.javaClass.name).append(">")
            }
          } else {
            sb.append("<>")
          }
        } else {
          sb.append(modelExtract.javaClass.name)
        }
      }
    }
  }
}
