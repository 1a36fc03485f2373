/*
 * Retrofit interface for the GET request that fetches a customer's accounts summary, with
 * customerId substituted into the URL path.
 */
package card.summary

import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CardSummaryService {
    @GET("v1/barclays/customers/{customerId}/accounts-summary")
    fun getAccountsSummary(@Path("customerId") customerId: String): Call<CardSummaryResponse>
}
