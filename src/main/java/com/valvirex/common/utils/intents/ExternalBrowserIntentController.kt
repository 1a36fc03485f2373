/*
 * Declares the contract for opening a URL in a browser after attaching a context.
 */
package com.valvirex.common.utils.intents

import android.content.Context

interface ExternalBrowserIntentController {
    fun attachContextToBrowserController(context: Context)
    fun launchBrowserIntent(url: String)
}
