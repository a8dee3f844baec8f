/*
 * Builds the page in onCreate: it adds an empty root frame, finishes when the intent carries no
 * URI, and otherwise registers itself in pageServices. It then asks the WebKitService for a
 * container, adds that container's web view at full size, and loads the URI. onResume and onPause
 * send appear and disappear events to the page. onDestroy sends a closed event and then releases
 * the container. Every later callback reaches the container through a nullable field, so these
 * calls do nothing when no container was made.
 */
package com.bytedance.ies.bullet.ui.common

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.bridge.JsEvent
import com.bytedance.ies.bullet.kit.web.PageClosedEvent
import com.bytedance.ies.bullet.kit.web.ViewAppearedEvent
import com.bytedance.ies.bullet.kit.web.ViewDisappearedEvent
import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.service.base.hub.BulletServiceHub
import com.bytedance.ies.bullet.service.webkit.WebKitService

/**
 * The page the container opens: shows the web container of the WebKitService registered in
 * BulletServiceHub (a plain one when none is) and loads the intent's data URI in it. Back walks
 * the page's history first.
 */
open class BulletContainerActivity : Activity() {

    /** What this page lends its bridge methods: the activity itself, its context, its container. */
    val pageServices = ServiceContainer()

    /**
     * Set only after the web view is in the layout, and cleared in onDestroy; it stays null when
     * onCreate finishes early for lack of a URI.
     */
    var container: WebKitContainerApi? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        val uri: Uri? = intent?.data
        // With no data URI there is nothing to load, so the activity finishes before any container
        // exists and later lifecycle calls skip every container use.
        if (uri == null) {
            finish()
            return
        }
        // Registered before createContainer, so bridge handlers built for this page can reach the
        // activity.
        pageServices.registerWeak(Activity::class.java, this)
        // When the hub has no WebKitService, a default one is used, which has no configurator and
        // no bridges.
        val service = BulletServiceHub.instance.getService(WebKitService::class.java) ?: WebKitService()
        val webContainer = service.createContainer(this, pageServices)
        root.addView(
            webContainer.webView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        container = webContainer
        webContainer.load(uri)
    }

    override fun onResume() {
        super.onResume()
        send(ViewAppearedEvent())
    }

    override fun onPause() {
        send(ViewDisappearedEvent())
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = container?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The closed event is sent before release, while the container can still deliver it; the
        // field is then cleared so nothing reaches a released container.
        send(PageClosedEvent())
        container?.release()
        container = null
        super.onDestroy()
    }

    /** Tells the page about its container's lifecycle. */
    private fun send(event: JsEvent) {
        container?.sendEvent(event.getEventName(), event.getEventData())
    }
}
