/*
 * Starts the flow's main activity, holding the context from init only weakly.
 */
package com.valvirex.wallet.barclays.app.gateway.services.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysActivityService
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import java.lang.ref.WeakReference

private const val ILLEGAL_STATE_ERROR_MESSAGE = "Context Reference is Null. Did you forget to call init method?"

class BarclaysActivityServiceImpl : BarclaysActivityService {

    /**
     * Weak so the service does not keep an activity alive; null until init runs.
     */
    private var contextRef: WeakReference<Context>? = null

    override fun init(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * Throws IllegalStateException via error() if init was never called or the context has since
     * been collected.
     */
    override fun launchBarclaysFlow(bundle: Bundle) {
        val context = contextRef?.get()
            ?: error(ILLEGAL_STATE_ERROR_MESSAGE)

        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("EXTRAS_BARCLAYS", bundle)
        context.startActivity(intent)
    }
}
