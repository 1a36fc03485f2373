/*
 * Builds the messages shown while redeeming points, resolving strings through a weakly held
 * context.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat

import java.lang.ref.WeakReference

class RedeemingStatusMessageUiMapper(context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * The amount is formatted with dollarFormatNoFloat and placed into the redeeming message.
     */
    fun getRedeemingSuccessMessage(amount: Double): String = contextRef.getStringOrEmpty(
        R.string.text_checkout_payment_you_are_redeeming_x_amount, amount.dollarFormatNoFloat()
    )

    fun getRedeemingErrorMessage() = contextRef.getStringOrEmpty(R.string.text_checkout_payment_redeeming_points_error)

    fun getRedeemingCancelErrorMessage() = contextRef.getStringOrEmpty(R.string.text_checkout_payment_cancelling_redeeming_points_error)

    /**
     * Returns the string resource id itself, not text, so the caller must resolve and format it.
     */
    fun getRemoveRedeemingSuccessMessage() = R.string.text_checkout_payment_you_cancelled_redeeming_x_amount
}
