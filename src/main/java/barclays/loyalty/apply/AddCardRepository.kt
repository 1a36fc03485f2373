/*
 * Adds a loyalty card by running the service's add-card call synchronously inside this suspend
 * function and turning the outcome into a Result2: a returned body becomes Success, while a
 * missing body or a thrown exception becomes an Error.
 */
package barclays.loyalty.apply

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.session3.SessionPreferencesHolder
import cardapplication.AddCardUseCase
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import errors.fromException
import java.io.IOException

class AddCardRepository(private val cardApplicationService: CardApplicationService, private val headersDataSource: SessionPreferencesHolder) : AddCardUseCase {
    override suspend fun addCard(request: AddCardDataRequest)
            : Result2<Unit, Error> {

        return try {
            val invokeResponse = cardApplicationService.addCard(request)
                .execute()
                .body()

            // Retrofit's body() is null for a non-2xx reply, so any HTTP failure ends here as a
            // generic Unknown error without its status code.
            invokeResponse?.let { Success(it) }
                ?: Failure(Error.Unknown("Unable to add card"))
        } catch (e: IOException) {
            fromException(e)
        } catch (re: RuntimeException) {
            fromException(re)
        }
    }
}
