/*
 * Adds and removes checkout promo codes: each method hands the caller's headers and a body or code
 * to CheckoutPromoCodesService and runs the resulting Call through the inherited makeCall.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import androidx.annotation.Keep

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CheckoutPromotionsBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.promo.CheckoutPromoCodesDataSource
import com.valvirex.velmedex.framework.shared.BaseApiService

import app.result.Result
import com.valvirex.common.utils.domain.Error

class CheckoutPromoCodesDataSourceImpl(
    private val checkoutPromoCodesService: CheckoutPromoCodesService
) : BaseApiService(), CheckoutPromoCodesDataSource<CheckoutResponse> {

    /**
     * Retrofit throws on a null key or value in a header map, so callers must leave null entries
     * out. The legacy service only receives PromoCodeBody bodies.
     */
    override fun addPromoCode(
        headers: Map<String, Any>,
        checkoutPromotionsBody: CheckoutPromotionsBody
    ): Result<CheckoutResponse, Error> = makeCall(
        call = checkoutPromoCodesService.postPromoCode(
            body = checkoutPromotionsBody as PromoCodeBody,
            headers = headers
        )
    )

    /**
     * The code is placed in the URL path, where Retrofit percent-encodes it, so a code such as
     * SAVE 10 is sent as SAVE%2010.
     */
    override fun removePromoCode(code: String, headers: Map<String, Any>): Result<CheckoutResponse, Error> =
        makeCall(checkoutPromoCodesService.removePromoCode(code = code, headers = headers))

    /**
     * Implementing CheckoutPromotionsBody lets it pass through addPromoCode, whose cast throws
     * ClassCastException for any other implementation.
     */
    @Keep
    data class PromoCodeBody(val code: String) : CheckoutPromotionsBody
}
