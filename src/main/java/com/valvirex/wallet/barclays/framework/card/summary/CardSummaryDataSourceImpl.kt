/*
 * Loads the card summary from the network, caches it through CardLocalDataSource and serves card
 * data from that cache, and also reads and writes session tokens in AccessTokenPreference.
 * getMultiCardSummary needs a stored access token and customer id, then fetches that customer's
 * summary. It replaces the cached cards with the result and returns the list read back from the
 * cache. The other methods read single cards, clear the cache, or store and read token values.
 */
package com.valvirex.wallet.barclays.framework.card.summary

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.extensions.onNull
import com.valvirex.wallet.barclays.data.card.carddetail.CardLocalDataSource
import com.valvirex.wallet.barclays.data.card.summary.CardSummaryDataSource
import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

private const val UNAUTHORIZED_MESSAGE = "No token or customer id found locally."

class CardSummaryDataSourceImpl(
    private val cardSummaryService: CardSummaryService,
    private val accessTokenPreference: AccessTokenPreference,
    private val cardLocalDataSource: CardLocalDataSource
) : CardSummaryDataSource {

    override suspend fun getMultiCardSummary(
        sessionId: String,
        gapToken: String
    ): Result<List<BarclaysCardState>, Error> {
        val token = accessTokenPreference.accessToken.orEmpty()
        val customerId = accessTokenPreference.customerId.orEmpty()
        // Both values must be non-empty. If either is absent or empty, the call fails with
        // UNAUTHORIZED_MESSAGE before any request is sent.
        if (token.isEmpty() || customerId.isEmpty()) {
            return Failure(Error.Unknown(UNAUTHORIZED_MESSAGE))
        }
        val multiCardSummary = cardSummaryService.getMultiCardSummary(customerId)
        return try {
            // A null body, which Retrofit gives for non-2xx responses, returns
            // Failure(Error.Unknown()) at once and leaves the cache unchanged.
            val response = multiCardSummary.execute().body() ?: return Failure(Error.Unknown())
            updateLocalMultiCard(response)
            // The list is read back from local storage after the save, so callers get the cached
            // form of the cards, not the raw response.
            Success(getDataMultiCard())
        } catch (ioException: IOException) {
            getUnknownFailure(ioException)
        } catch (runtimeException: RuntimeException) {
            getUnknownFailure(runtimeException)
        }
    }

    override suspend fun updateLocalMultiCard(cardDetail: CardSummaryResponse) {
        // Clearing before saving stops cards from an earlier summary from staying in the cache
        // next to the new ones.
        cardLocalDataSource.clearInfo()
        cardLocalDataSource.saveData(cardDetail)
    }

    override suspend fun getDataMultiCard(): List<BarclaysCardState> {
        return cardLocalDataSource.fetchAllData()
    }

    override suspend fun clearMultiCardInfo() {
        cardLocalDataSource.clearInfo()
    }

    override suspend fun getDataCardInfo(cardId: String): BarclaysCardState? {
        return cardLocalDataSource.fetchSingleData(cardId)
    }

    override fun saveRefreshTokenData(accessToken: String, expiresIn: String) {
        accessTokenPreference.accessToken = accessToken
        // Only the access token and expiry change here; the stored refresh token and customer id
        // keep their values.
        accessTokenPreference.expiresIn = expiresIn
    }

    override fun getRefreshToken(): String {
        return accessTokenPreference.refreshToken.orEmpty()
    }
}
