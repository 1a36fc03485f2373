package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState

/**
 * Model class for [CardSummaryInfo].
 * Represents a Resource Model of [CardSummaryInfo].
 *
 * Summary Screen resource model.
 */
@Keep
data class CardSummaryInfo(
    val creditCardItem: CreditCardItem,
    val gapIncCardDetail: BarclaysCardState
)
