/*
 * Declares the card summary data contract: remote multi-card fetches keyed by session and client
 * token, local reads, updates and clears of card state, plus token storage.
 */
package com.valvirex.wallet.barclays.domain.card.summary

import app.result.Result
import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardSummaryRepository {
    /**
     * Failures come back as an Error inside the Result rather than as thrown exceptions.
     */
    suspend fun getRemoteMultiCardSummary(sessionId: String, clientToken: String): Result<List<BarclaysCardState>, Error>
    /**
     * Returns null when no local card matches the id.
     */
    suspend fun getLocalCardInfo(cardId: String): BarclaysCardState?
    suspend fun getLocalMultiCard(): List<BarclaysCardState>
    suspend fun updateLocalMultiCard(cardSummaryResponse: CardSummaryResponse)
    suspend fun clearMultiCardInfo()
    fun getRefreshToken(): String
    fun saveTokenData(accessToken: String, expiresIn: String)
}
