/*
 * Declares local storage for card data: a summary response is saved, then read back as card
 * states, all or by card id, or cleared.
 */
package com.valvirex.wallet.barclays.data.card.carddetail

import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState

interface CardLocalDataSource {

    suspend fun saveData(cardSummaryResponse: CardSummaryResponse)
    suspend fun fetchAllData(): List<BarclaysCardState>
    suspend fun fetchSingleData(cardId: String): BarclaysCardState?
    suspend fun clearInfo()
}
