/*
 * Declares the card data source: a remote fetch yielding cards or an Error, the locally stored
 * cards, and one card's state by id.
 */
package card.summary2

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardSummaryRepository {
    suspend fun fetchAllCards(sessionId: String, clientToken: String):
        Result2<List<BarclaysCardState>, Error>

    suspend fun getLocalCards(): List<BarclaysCardState>

    suspend fun getCardSummary(cardId: String): BarclaysCardState
}
