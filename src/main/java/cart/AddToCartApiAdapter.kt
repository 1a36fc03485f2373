/*
 * Adapts the Retrofit add-to-cart endpoint to the AddToCartApi interface. The service builds a
 * Call, and makeCall, inherited from BaseApiService, turns it into a Result of CartResponse or
 * AuthError.
 */
package cart

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.cart.AddToCartApi

class AddToCartApiAdapter(private val addToCartService: AddToCartService) : BaseApiService(), AddToCartApi {

    override fun addToCart(
        cartBody: AddToCartBody,
        headers: Map<String, Any>
    ): Result<CartResponse, AuthError> {
        return makeCall(addToCartService.addToCart(cartBody, headers))
    }
}
