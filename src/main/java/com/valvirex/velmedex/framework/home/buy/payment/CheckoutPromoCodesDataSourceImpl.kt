package com.valvirex.velmedex.framework.home.buy.payment

import androidx.annotation.Keep

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.promo.CheckoutPromoCodesDataSource
import com.valvirex.velmedex.framework.shared.BaseApiService

import app.result.AuthError
import app.result.Result

class CheckoutPromoCodesDataSourceImpl(
    private val checkoutPromoCodesService: CheckoutPromoCodesService
) : BaseApiService(), CheckoutPromoCodesDataSource {

    /**
     * Retrofit throws on a null key or value in a header map, so callers must leave null entries
     * out.
     */
    override fun addPromoCode(
        code: String,
        headers: Map<String, Any?>
    ): Result<CheckoutResponse, AuthError> = makeCall(
        call = checkoutPromoCodesService.postPromoCode(
            body = PromoCodeBody(code = code),
            headers = headers
        )
    )

    override fun removePromoCode(code: String, headers: Map<String, Any?>): Result<CheckoutResponse, AuthError> =
        makeCall(checkoutPromoCodesService.removePromoCode(code = code, headers = headers))

    @Keep
    data class PromoCodeBody(val code: String)
}
