/*
 * Opens a URL in the browser through an ACTION_VIEW intent. It uses a context attached earlier
 * and held weakly, and calling launchBrowserIntent before attachContextToBrowserController throws.
 */
package com.valvirex.common.utils.intents

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.lang.ref.WeakReference

class ExternalBrowserIntentControllerImpl : ExternalBrowserIntentController {
    private lateinit var contextRef: WeakReference<Context>

    override fun attachContextToBrowserController(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun launchBrowserIntent(url: String) {
        contextRef.get()?.let { context ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
