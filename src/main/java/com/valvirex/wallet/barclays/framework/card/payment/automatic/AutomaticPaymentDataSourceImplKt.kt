/*
 * Message attached to the failure when listing payment subscriptions returns no body.
 */
package com.valvirex.wallet.barclays.framework.card.payment.automatic

internal const val PAYMENT_SUBSCRIPTIONS_ERROR = "Unable to get payment subscriptions"
