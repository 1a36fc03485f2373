/*
 * Stand-in for the Klarna Mobile SDK, which the registry doesn't serve: the payment view. With no
 * Klarna service behind it, a session with a client token initializes at once, and authorizing
 * approves it with a fresh authorization token that needs no finalizing; a blank client token is
 * reported as an invalid one. Callbacks run on the main thread.
 */
package com.klarna.mobile.sdk.api.payments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.klarna.mobile.sdk.api.KlarnaEnvironment
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class KlarnaPaymentView(
    context: Context,
    val category: String,
    callback: KlarnaPaymentViewCallback
) : FrameLayout(context) {

    private val callbacks = CopyOnWriteArrayList(listOf(callback))
    private val handler = Handler(Looper.getMainLooper())
    private var clientToken: String? = null

    private var environment: KlarnaEnvironment = KlarnaEnvironment.PRODUCTION
    private var loggingLevel: KlarnaLoggingLevel = KlarnaLoggingLevel.Off

    fun setEnvironment(environment: KlarnaEnvironment) {
        this.environment = environment
    }

    fun setLoggingLevel(loggingLevel: KlarnaLoggingLevel) {
        this.loggingLevel = loggingLevel
    }

    fun initialize(clientToken: String, returnUrl: String?) {
        handler.post {
            if (clientToken.isBlank()) {
                val error = KlarnaPaymentsSDKError(
                    "InvalidClientTokenError", "The client token is blank", false, "Initialize"
                )
                callbacks.forEach { it.onErrorOccurred(this, error) }
            } else {
                this.clientToken = clientToken
                callbacks.forEach { it.onInitialized(this) }
            }
        }
    }

    fun authorize(autoFinalize: Boolean, sessionData: String?) {
        handler.post {
            if (clientToken == null) {
                val error = KlarnaPaymentsSDKError(
                    "NotInitializedError", "authorize was called before initialize", false, "Authorize"
                )
                callbacks.forEach { it.onErrorOccurred(this, error) }
            } else {
                val authToken = UUID.randomUUID().toString()
                callbacks.forEach { it.onAuthorized(this, true, authToken, !autoFinalize) }
            }
        }
    }

    fun unregisterPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks.remove(callback)
    }
}
