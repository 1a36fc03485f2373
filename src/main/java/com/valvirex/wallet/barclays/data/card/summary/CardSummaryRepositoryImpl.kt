/*
 * Implements the domain CardSummaryRepository by forwarding every call unchanged to one
 * CardSummaryDataSource, with no caching, mapping or error handling of its own.
 */
package com.valvirex.wallet.barclays.data.card.summary

import app.result.Result
import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.card.summary.CardSummaryRepository
import com.valvirex.wallet.barclays.domain.utils.error.Error

class CardSummaryRepositoryImpl(
    private val cardSummaryDataSource: CardSummaryDataSource
) : CardSummaryRepository {

    override suspend fun getRemoteMultiCardSummary(
        sessionId: String,
        clientToken: String
    ): Result<List<BarclaysCardState>, Error> {
        // The clientToken argument goes into the data source's gapToken position.
        return cardSummaryDataSource.getMultiCardSummary(sessionId, clientToken)
    }

    override fun getRefreshToken(): String {
        return cardSummaryDataSource.getRefreshToken().orEmpty()
    }

    override fun saveTokenData(accessToken: String, expiresIn: String) {
        // Non-null token values go into nullable parameters, and returning the call's result just
        // returns Unit.
        return cardSummaryDataSource.saveRefreshTokenData(accessToken, expiresIn)
    }

    override suspend fun updateLocalMultiCard(cardSummaryResponse: CardSummaryResponse) {
        cardSummaryDataSource.updateLocalMultiCard(cardSummaryResponse)
    }

    override suspend fun getLocalMultiCard(): List<BarclaysCardState> {
        // The return type is nullable, but the data source returns a non-null list, so this never
        // yields null.
        return cardSummaryDataSource.getDataMultiCard()
    }

    override suspend fun getLocalCardInfo(cardId: String): BarclaysCardState? {
        return cardSummaryDataSource.getDataCardInfo(cardId)
    }

    override suspend fun clearMultiCardInfo() {
        cardSummaryDataSource.clearMultiCardInfo()
    }
}
