/*
 * Declares a source that fetches the Afterpay redirect URL token and answers with the token or an
 * AuthError.
 */
package com.valvirex.velmedex.data.home.buy.checkout.afterpay

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayUrlToken

interface AfterpayDataSource {

    fun getAfterpayRedirectUrlToken(microserviceHeader: String?): Result2<AfterpayUrlToken, AuthError>

}
