/*
 * Adapts the cart adjustment endpoints to AdjustmentCartApi, passing each service Call to the
 * inherited makeCall so callers get a Result of CartResponse or AuthError.
 */
package cart

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.cart.AdjustmentCartApi

class CartAdjustmentApiAdapter(private val cartAdjustmentService: CartAdjustmentService) :
    BaseApiService(), AdjustmentCartApi {

    override fun deleteAdjustmentInCart(
        code: String,
        headers: Map<String, Any>
    ): Result<CartResponse, AuthError> {
        return makeCall(cartAdjustmentService.deleteAdjustmentInCart(code, headers))
    }

    /**
     * Applying maps to the service's POST method addAdjustmentToCart, while deleting sends the
     * code as a path segment of a DELETE.
     */
    override fun applyAdjustmentInCart(
        adjustment: AdjustmentBody,
        headers: Map<String, Any>
    ): Result<CartResponse, AuthError> {
        return makeCall(cartAdjustmentService.addAdjustmentToCart(adjustment, headers))
    }
}
