/*
 * Declares the Retrofit GET for a customer's accounts summary, putting customerId into the path;
 * CardSummaryDataSourceImpl executes the returned Call.
 */
package com.valvirex.wallet.barclays.framework.card.summary

import com.valvirex.wallet.barclays.data.card.summary.model.CardSummaryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

private const val PATH = "v1/barclays/customers/{customerId}/accounts-summary"

private const val CUSTOMER_ID = "customerId"

interface CardSummaryService {

    @GET(PATH)
    fun getMultiCardSummary(
        @Path(CUSTOMER_ID) customerId: String
    ): Call<CardSummaryResponse>
}
