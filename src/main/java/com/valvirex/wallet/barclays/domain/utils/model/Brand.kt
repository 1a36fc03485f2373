/*
 * Wraps one brand prefix string, defaulting to GAP_PREFIX, with three more prefix constants
 * alongside.
 */
package com.valvirex.wallet.barclays.domain.utils.model

import androidx.annotation.Keep

@Keep
data class Brand(val prefix: String = GAP_PREFIX) {
    companion object {
        const val GAP_PREFIX = "gap"
        const val ATHLETA_PREFIX = "at"
        const val OLD_NAVY_PREFIX = "on"
        const val BANANA_REPUBLIC_PREFIX = "br"
    }
}
