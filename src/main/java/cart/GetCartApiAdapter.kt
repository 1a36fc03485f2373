/*
 * Adapts the cart GET endpoint to GetCartApi, handing the Retrofit Call to the inherited makeCall
 * to get a Result of CartResponse or AuthError.
 */
package cart

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.cart.GetCartApi

class GetCartApiAdapter(private val getCartService: GetCartService) : BaseApiService(), GetCartApi {

    override fun getCart(headers: Map<String, Any>): Result<CartResponse, AuthError> {
        return makeCall(getCartService.getCart(headers))
    }
}
