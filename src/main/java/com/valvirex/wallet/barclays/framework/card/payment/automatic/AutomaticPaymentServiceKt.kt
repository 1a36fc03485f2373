/*
 * URL templates, and the placeholder names that @Path parameters bind to; each name must appear in
 * braces in its template.
 */
package com.valvirex.wallet.barclays.framework.card.payment.automatic

internal const val AUTOMATIC_PAYMENT_API = "v1/barclays/accounts/{accountId}/payments/subscriptions"
internal const val MODIFY_PAYMENT_API = "v1/barclays/accounts/{accountId}/payments/subscriptions/{subscriptionId}"
internal const val ACCOUNT_ID = "accountId"
internal const val SUBSCRIPTION_ID = "subscriptionId"
