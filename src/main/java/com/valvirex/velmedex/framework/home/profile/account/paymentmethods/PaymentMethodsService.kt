/*
 * Declares the Retrofit endpoints that list, add and delete the user's payment methods under one
 * base path. Each is marked @ProtectedDomain and each returns the resulting payment-method list,
 * deserialized straight into the domain model.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model.AddPaymentMethodRequestBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val PAYMENT_METHOD_ENDPOINT = "ux/mobile/v1/user/payment-methods"
private const val PAYMENT_METHOD_ID = "id"
private const val DELETE_PAYMENT_METHOD_API = "$PAYMENT_METHOD_ENDPOINT/{$PAYMENT_METHOD_ID}"

interface PaymentMethodsService {

    @GET(PAYMENT_METHOD_ENDPOINT)
    @ProtectedDomain
    fun getPaymentMethods(): Call<List<PaymentMethod>>

    @POST(PAYMENT_METHOD_ENDPOINT)
    @ProtectedDomain
    fun addPaymentMethod(@Body paymentCard: AddPaymentMethodRequestBody): Call<List<PaymentMethod>>

    @DELETE(DELETE_PAYMENT_METHOD_API)
    @ProtectedDomain
    fun deletePaymentMethod(@Path(PAYMENT_METHOD_ID) paymentMethodId: String): Call<List<PaymentMethod>>

}
