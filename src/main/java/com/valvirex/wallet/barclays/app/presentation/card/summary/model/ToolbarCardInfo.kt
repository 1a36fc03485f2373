package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import androidx.annotation.Keep

/**
 * Model class for [ToolbarCardInfo].
 * Represents a Resource Model of [ToolbarCardInfo].
 *
 * Summary Screen resource model.
 */
@Keep
data class ToolbarCardInfo(
    val cardName: String,
    val cardNumber: String
)
