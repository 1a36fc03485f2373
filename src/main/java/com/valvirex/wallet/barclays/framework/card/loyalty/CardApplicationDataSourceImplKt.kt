/*
 * Message for the pre-apply failure, and the callback path appended to the mobile base URL.
 */
package com.valvirex.wallet.barclays.framework.card.loyalty

internal const val PRE_APPLY_ERROR = "Unable to get pre-apply card"
internal const val RETURN_URL = "v1/loyalty/barclays-cards-apply/cb"
