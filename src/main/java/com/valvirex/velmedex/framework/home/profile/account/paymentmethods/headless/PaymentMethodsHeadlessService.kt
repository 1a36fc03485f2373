/*
 * Declares the Retrofit calls of the headless credit-card API: list, add, update and delete a
 * customer's cards, all under credit_cards/v1/ and all marked @ProtectedDomain. Every call
 * identifies the customer through the external_customer_id query and sends an X-App-Name header,
 * whose Kotlin default is used when the caller omits it. Only the listing returns a body.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless

import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model.CreditCardUpdateRequestBody
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model.PaymentCardRequestBody
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model.PaymentMethodResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * PAYMENT_METHOD_PATH ends in a slash, so vault id abc yields credit_cards/v1/abc. Update and
 * delete share this path and differ only by HTTP verb.
 */
private const val VAULT_ID = "vault_id"
private const val UPDATE_PAYMENT_METHOD_PATH = "${PaymentMethodsHeadlessService.PAYMENT_METHOD_PATH}{$VAULT_ID}"
private const val DELETE_PAYMENT_METHOD_PATH = "${PaymentMethodsHeadlessService.PAYMENT_METHOD_PATH}{$VAULT_ID}"
private const val MARKET_CODE = "market_code"

interface PaymentMethodsHeadlessService {

    @GET(PAYMENT_METHOD_PATH)
    @ProtectedDomain
    fun getPaymentMethods(
        @Query("external_customer_id") externalCustomerId: String,
        @Query("country_code") countryCode: String,
        @Header("X-App-Name") appName: String = "MOBILE_APP_ANDROID",
    ): Call<List<PaymentMethodResponse>>

    /**
     * appName has a default but required parameters follow it, so Kotlin callers must pass
     * marketCode and body by name.
     */
    @POST(PAYMENT_METHOD_PATH)
    @ProtectedDomain
    fun addPaymentMethod(
        @Query("external_customer_id") externalCustomerId: String,
        @Header("X-App-Name") appName: String = "MOBILE_APP_ANDROID",
        @Query(MARKET_CODE) marketCode: String,
        @Body body: PaymentCardRequestBody,
    ): Call<Unit>

    @PATCH(UPDATE_PAYMENT_METHOD_PATH)
    @ProtectedDomain
    fun updatePaymentMethod(
        @Path(VAULT_ID) vaultId: String,
        @Query("external_customer_id") externalCustomerId: String,
        @Header("X-App-Name") appName: String = "MOBILE_APP_ANDROID",
        @Body body: CreditCardUpdateRequestBody,
    ): Call<Unit>

    @DELETE(DELETE_PAYMENT_METHOD_PATH)
    @ProtectedDomain
    fun deletePaymentMethod(
        @Path(VAULT_ID) vaultId: String,
        @Query("external_customer_id") externalCustomerId: String,
        @Header("X-App-Name") appName: String = "MOBILE_APP_ANDROID",
    ): Call<Unit>

    /**
     * Public so that the private top-level paths can build on it, while the annotations inside the
     * interface refer to it unqualified.
     */
    companion object {
        const val PAYMENT_METHOD_PATH = "credit_cards/v1/"
    }

}
