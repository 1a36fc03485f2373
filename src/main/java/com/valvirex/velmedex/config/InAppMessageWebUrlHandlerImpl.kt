/*
 * Opens a URL from an in-app message in WebViewActivity, passing the URL and an empty title as
 * intent extras.
 */
package com.valvirex.velmedex.config

import android.content.Context
import android.content.Intent

import com.velmedex.notifications.InAppMessageWebUrlHandler
import com.valvirex.velmedex.presentation.webview.WebViewActivity

import java.lang.ref.WeakReference

class InAppMessageWebUrlHandlerImpl(context: Context) : InAppMessageWebUrlHandler {

    /**
     * A weak reference does not keep the context alive; once it has been collected, handleUrl
     * silently does nothing.
     */
    private val contextWeakReference = WeakReference(context)
    override fun handleUrl(url: String) {
        contextWeakReference.get()?.let {
            val intent = Intent(it, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, BLANK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // needed when the context is not an activity
            it.startActivity(intent)
        }
    }
}

/**
 * An empty title is sent, so the web view gets no caption from this handler.
 */
private const val BLANK = ""

private const val EXTRA_TITLE = "title"

private const val EXTRA_URL = "url"
