/*
 * Supplies the checkout payment messages for redeeming points and for cancelling a redemption,
 * reading string resources through a weakly held Context.
 */
package app.checkout3

import android.content.Context
import androidx.annotation.StringRes
import app.ext.formatCurrencyNoDecimals
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

internal class RedeemPointsMessages(context: Context) {

    private val weakContext = WeakReference(context)

    /**
     * The amount is formatted as currency without decimals and inserted into the redeeming-amount
     * template.
     */
    fun getRedeemingAmountMessage(pointsAmount: Double): String {
        return weakContext.getFormattedStringOrEmpty(
            R.string.text_checkout_payment_you_are_redeeming_x_amount,
            pointsAmount.formatCurrencyNoDecimals()
        )
    }

    /**
     * Returns the resource id rather than a string, leaving the caller to resolve and format the
     * cancelled-redemption text.
     */
    @StringRes
    fun getCancelledRedeemingAmountResId(): Int {
        return R.string.text_checkout_payment_you_cancelled_redeeming_x_amount
    }

    fun getRedeemPointsErrorMessage(): String {
        return weakContext.getStringOrEmpty(R.string.text_checkout_payment_redeeming_points_error)
    }

    fun getCancelRedeemPointsErrorMessage(): String {
        return weakContext.getStringOrEmpty(R.string.text_checkout_payment_cancelling_redeeming_points_error)
    }
}
