/*
 * Declares the Retrofit endpoints for starting a third-party payment and for fetching its
 * learn-more content, both under a shared payment_initiations/v1/ prefix. The paths are relative,
 * so Retrofit resolves them against the client's base URL.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors

import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.ThirdPartyPaymentLearnMoreResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The trailing slash lets the companion constants append a segment directly, e.g.
 * "payment_initiations/v1/" plus "tokens" gives "payment_initiations/v1/tokens".
 */
private const val PAYMENT_INITIATIONS_BASE = "payment_initiations/v1/"

private const val PAYMENT_MODE_QUERY_PARAM = "payment_mode"

private const val PURCHASE_AMOUNT_QUERY_PARAM = "purchase_amount"

private const val BRAND_QUERY_PARAM = "brand"

private const val LOCALE_QUERY_PARAM = "locale"

private const val DEFAULT_LOCALE = "en-US"

interface ThirdPartyPaymentsService {

    @ProtectedDomain
    @POST(PAYMENT_INITIATIONS_API)
    fun getThirdPartyPaymentClientToken(@Body paymentInitializationRequestBody: PaymentInitializationRequestBody):
            Call<PaymentInitializationResponse>

    @ProtectedDomain
    @GET(LEARN_MORE_API)
    fun getThirdPartyPaymentLearnMoreInfo(@Query(PAYMENT_MODE_QUERY_PARAM) paymentMode: String,
                                          @Query(PURCHASE_AMOUNT_QUERY_PARAM) purchaseAmount: String?,
                                          @Query(BRAND_QUERY_PARAM) brand: String,
                                          @Query(LOCALE_QUERY_PARAM) locale: String = DEFAULT_LOCALE):
            Call<ThirdPartyPaymentLearnMoreResponse>

    /**
     * These are public, unlike the private file-level constants, so the full paths can be reached
     * from outside this file.
     */
    companion object {
        const val PAYMENT_INITIATIONS_API = "${PAYMENT_INITIATIONS_BASE}tokens"
        const val LEARN_MORE_API = "${PAYMENT_INITIATIONS_BASE}learn_more"
    }
}
