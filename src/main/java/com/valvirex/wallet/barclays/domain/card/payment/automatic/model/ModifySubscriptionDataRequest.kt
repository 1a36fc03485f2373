/*
 * Pairs an action string with the modification details it applies to.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class ModifySubscriptionDataRequest(
    val action: String,
    val modifySubscriptionDetails: ModifySubscriptionDetails,
)
