/*
 * Contract for opening a URL in an external browser, with a separate call to supply the Context
 * the implementation uses.
 */
package com.valvirex.wallet.barclays.app.presentation.intent

import android.content.Context

/**
 * Interface defining the contract for controlling external browser intents.
 *
 *
 * Implementers of this interface are responsible for launching an external
 * browser application given a URL. They may also need to manage context dependencies
 * required to resolve and start the browser intent.
 *
 */
interface ExternalBrowserIntentController {
    fun launchBrowserIntent(url: String)
    fun attachContextToBrowserController(context: Context)
}
