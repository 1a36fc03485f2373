package app.checkout2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import fn0.h_2

interface PayPalTokenRepository {
    fun getPayPalTokenV1(microserviceHeader: String?): h_2<Result2<PayPalToken, AuthError>>
    /**
     * V2 also needs a non-null brandName. The header stays optional in both versions.
     */
    fun getPayPalTokenV2(brandName: String, microserviceHeader: String?): h_2<Result2<PayPalToken, AuthError>>
}
