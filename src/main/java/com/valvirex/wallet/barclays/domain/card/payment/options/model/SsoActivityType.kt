/*
 * Names the two activity kinds an SsoBody can request.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
enum class SsoActivityType {
    ADD_EXTERNAL_ACCOUNT,
    MANAGE_EXTERNAL_ACCOUNT
}
