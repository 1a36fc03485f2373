/*
 * Declares the Retrofit endpoints for card applications. Both POST a request body to a path
 * relative to the client's base URL: one returns pre-apply data, and the other returns an empty
 * Unit response for adding a card.
 */
package com.valvirex.wallet.barclays.framework.card.loyalty

import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataRequest
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CardApplicationService {

    @POST(CARD_APPLICATION)
    fun getCardApplicationData(
        @Body preApplyData: PreApplyDataRequest
    ): Call<PreApplyDataResponse>

    @POST(ADD_CARD_APPLICATION)
    fun addBarclaysCard(
        @Body addCardDataRequest: AddCardDataRequest
    ): Call<Unit>

    companion object {
        const val CARD_APPLICATION = "v1/loyalty/card-applications/pre-apply-data"
        const val ADD_CARD_APPLICATION = "v1/loyalty/barclays-cards-apply/card"
    }
}
