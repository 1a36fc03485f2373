/*
 * Stand-in for the Afterpay Android SDK, which the registry doesn't serve: the checkout screen.
 * It shows the checkout address with a confirm and a cancel button. Confirming returns the
 * checkout's token (its "token" query parameter, or the whole value when it has none) as the
 * order token; cancelling, going back or a missing or unreadable address returns a cancellation
 * status. It must be declared in the manifest.
 */
package com.afterpay.android.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.afterpay.android.Afterpay
import com.afterpay.android.CancellationStatus

class AfterpayCheckoutActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val checkoutUrl = intent.getStringExtra(Afterpay.EXTRA_CHECKOUT_URL)
        if (checkoutUrl.isNullOrBlank()) {
            cancel(CancellationStatus.NO_CHECKOUT_URL)
            return
        }
        val uri = Uri.parse(checkoutUrl)
        val token = if (uri.isHierarchical) uri.getQueryParameter("token") ?: checkoutUrl else checkoutUrl
        if (token.isBlank()) {
            cancel(CancellationStatus.INVALID_CHECKOUT_URL)
            return
        }
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = checkoutUrl })
                addView(Button(context).apply {
                    text = "Confirm"
                    setOnClickListener {
                        setResult(RESULT_OK, Intent().putExtra(Afterpay.EXTRA_ORDER_TOKEN, token))
                        finish()
                    }
                })
                addView(Button(context).apply {
                    text = "Cancel"
                    setOnClickListener { cancel(CancellationStatus.USER_INITIATED) }
                })
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        cancel(CancellationStatus.USER_INITIATED)
    }

    private fun cancel(status: CancellationStatus) {
        setResult(RESULT_CANCELED, Intent().putExtra(Afterpay.EXTRA_CANCELLATION_STATUS, status.name))
        finish()
    }
}
