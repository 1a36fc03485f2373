/*
 * Contract for card summary data: a suspend remote fetch that returns a Result holding card states
 * or an Error, storage of refresh token data, and suspend reads, updates and clearing of locally
 * held multi-card information.
 */
package com.valvirex.wallet.barclays.data.card.summary

import app.result.Result
import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardSummaryDataSource {
    suspend fun getMultiCardSummary(
        sessionId: String,
        gapToken: String
    ): Result<List<BarclaysCardState>, Error>

    fun saveRefreshTokenData(
        accessToken: String,
        expiresIn: String
    )

    fun getRefreshToken(): String?
    suspend fun updateLocalMultiCard(cardDetail: CardSummaryResponse)

    suspend fun getDataMultiCard(): List<BarclaysCardState>
    suspend fun getDataCardInfo(cardId: String): BarclaysCardState?

    suspend fun clearMultiCardInfo()
}
