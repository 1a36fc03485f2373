package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import androidx.annotation.Keep

/**
 * Enum class for [EligibilityResult].
 */
@Keep
enum class EligibilityResult {
    /**
     * Ordinal follows declaration order, so reordering changes ordinal and compareTo results.
     */
    GOOGLE,

    NONE
}
