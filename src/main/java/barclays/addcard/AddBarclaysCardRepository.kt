package barclays.addcard

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

/*interface to define add card barclays repository function*/
interface AddBarclaysCardRepository {

    /**
     * Success carries no payload; failures are returned as an Error value.
     */
    suspend fun addCard(request: AddCardDataRequest): Result2<Unit, Error>
}
