/*
 * Serves promo-code requests for the composite checkout by routing them to
 * CompositeCheckoutService. It fixes the CheckoutPromoCodesDataSource response type to
 * CompositeCheckoutResponse. makeCall from ErrorHandlerDataSource wraps each Retrofit Call in a
 * Result.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CheckoutPromotionsBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePromotionsBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.promo.CheckoutPromoCodesDataSource
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CompositeCheckoutPromotionsDataSourceImpl(private val compositeCheckoutService: CompositeCheckoutService)
    : ErrorHandlerDataSource(), CheckoutPromoCodesDataSource<CompositeCheckoutResponse> {

    /**
     * Any other CheckoutPromotionsBody subtype fails the cast with a ClassCastException before any
     * request is built.
     */
    override fun addPromoCode(headers: Map<String, Any>, checkoutPromotionsBody: CheckoutPromotionsBody)
            : Result<CompositeCheckoutResponse, Error> {
        // The composite checkout only receives composite promotion bodies
        return makeCall(
            compositeCheckoutService.addCompositePromotions(
                headers,
                toCompositePromotionBody(checkoutPromotionsBody as CompositePromotionsBody)
            )
        )
    }

    /**
     * The service takes the headers first and the code second, the reverse of this method's own
     * parameters.
     */
    override fun removePromoCode(code: String, headers: Map<String, Any>): Result<CompositeCheckoutResponse, Error> {
        return makeCall(compositeCheckoutService.deleteCompositePromotions(headers, code))
    }

    /**
     * Builds a new CompositePromotionsBody from only the draftOrderId and promoCodes of the given
     * body.
     */
    private fun toCompositePromotionBody(compositePromotionsBody: CompositePromotionsBody): CompositePromotionsBody {
        return CompositePromotionsBody(compositePromotionsBody.draftOrderId, compositePromotionsBody.promoCodes)
    }
}
