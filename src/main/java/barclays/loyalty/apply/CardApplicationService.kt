/*
 * Declares the Retrofit POST endpoints the loyalty card repositories use; each method returns an
 * unexecuted Call that the caller must run, with paths resolved against the Retrofit instance's
 * base URL.
 */
package barclays.loyalty.apply

import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataRequest
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CardApplicationService {
    @POST("v1/loyalty/partner-cards-apply/card")
    fun addCard(@Body body: AddCardDataRequest): Call<Unit>

    @POST("v1/loyalty/card-applications/pre-apply-data")
    fun preApplyData(@Body body: PreApplyDataRequest): Call<PreApplyDataResponse>
}
