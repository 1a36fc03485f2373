/*
 * Serves as the local card cache by reading rows through the database's card detail DAO and
 * mapping them to domain card states. Saving a summary replaces the stored rows wholesale. The
 * mapper works in both directions: entity to state on reads, and summary item to entity on writes.
 */
package com.valvirex.wallet.barclays.framework.card

import com.valvirex.wallet.barclays.data.card.carddetail.CardLocalDataSource
import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.framework.room.BarclaysDatabase
import com.valvirex.wallet.barclays.framework.room.CardEntity
import com.valvirex.wallet.barclays.framework.room.mapper.CardDetailDataMapper

internal class CardDataSourceImpl(
    private val database: BarclaysDatabase,
    private val mapper: CardDetailDataMapper
) : CardLocalDataSource {

    override suspend fun fetchAllData(): List<BarclaysCardState> {
        val cardDetailList = mutableListOf<BarclaysCardState>()
        // An empty table gives an empty list, and items keep the order the DAO returns them in.
        database.getBarclaysDao().getAllCardDetails().forEach { cardEntity ->
            cardDetailList.add(mapper.mapToModel(cardEntity))
        }
        return cardDetailList.toList()
    }

    override suspend fun fetchSingleData(cardId: String): BarclaysCardState {
        val cardEntity = database.getBarclaysDao().getCardDetail(cardId)
        return mapper.mapToModel(cardEntity)
    }

    override suspend fun saveData(cardSummaryResponse: CardSummaryResponse) {
        // All existing rows are removed first, so afterwards the table holds exactly this
        // response's items; an empty summary list leaves it empty.
        database.getBarclaysDao().deleteCardDetail()
        cardSummaryResponse.data.summaryInfo.forEach { summaryInfo ->
            val cardEntity = mapper.mapToEntity(summaryInfo)
            database.getBarclaysDao().createCardDetail(cardEntity)
        }
    }

    override suspend fun clearInfo() {
        database.getBarclaysDao().deleteCardDetail()
    }
}
