package com.valvirex.velmedex.data.home.buy.checkout

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse

interface CheckoutDataSource {
    /**
     * Returns the result directly, not as a Flow; the header may be null.
     */
    fun getCheckoutInformation(microserviceHeader: String?): Result2<CheckoutResponse, AuthError>
}
