/*
 * Supplies card data from a local card store and refreshes it by fetching an accounts summary over
 * HTTP for the stored customer id. The local cards are replaced with the response and then re-read
 * from the store. Failures are returned as a Failure result instead of being thrown.
 */
package card.summary

import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error
import errorhandling.fromException
import app.result.Failure
import app.result.Result
import app.result.Success
import java.io.IOException
import local.CardLocalDataSource
import datasource.CardSummaryDataSource
import preference.AccessTokenPreference

internal class CardSummaryDataSourceImpl(
    private val cardSummaryService: CardSummaryService,
    private val accessTokenPreference: AccessTokenPreference,
    private val cardLocalDataSource: CardLocalDataSource
) : CardSummaryDataSource {

    override suspend fun getCard(cardId: String): BarclaysCardState? = cardLocalDataSource.getCard(cardId)

    override suspend fun getMultiCardSummary(sessionId: String, gapToken: String): Result<List<BarclaysCardState>, Error> {
        val accessToken = accessTokenPreference.accessToken
        val customerId = accessTokenPreference.customerId
        // Both values must be non-empty, or a Failure is returned before any network call is made.
        if (accessToken.isNullOrEmpty() || customerId.isNullOrEmpty()) {
            return Failure(Error.Unknown("No token or customer id found locally."))
        }

        val call = cardSummaryService.getAccountsSummary(customerId)
        try {
            // execute() blocks the calling coroutine's thread; a null body, such as from a non-2xx
            // response, yields Error.Unknown.
            val response = call.execute()
            val body = response.body() ?: return Failure(Error.Unknown())
            updateLocalMultiCard(body)
            // The result is what the store holds after saving, not the raw response.
            return Success(getLocalCards())
        } catch (ex: IOException) {
            return fromException(ex)
        } catch (ex: RuntimeException) {
            return fromException(ex)
        }
    }

    override suspend fun getLocalCards(): List<BarclaysCardState> = cardLocalDataSource.getLocalCards()

    suspend fun updateLocalMultiCard(cardDetail: CardSummaryResponse) {
        // Clearing first means cards missing from the new response are not kept.
        cardLocalDataSource.clearLocalCards()
        cardLocalDataSource.saveCards(cardDetail)
    }
}
