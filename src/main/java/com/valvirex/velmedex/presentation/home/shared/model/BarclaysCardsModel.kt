/*
 * Wraps a list of Barclays card states, empty by default, and @Keep protects it from code
 * shrinking.
 */
package com.valvirex.velmedex.presentation.home.shared.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState

@Keep
data class BarclaysCardsModel(
    val cards: List<BarclaysCardState> = emptyList()
)
