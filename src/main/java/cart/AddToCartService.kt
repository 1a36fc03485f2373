/*
 * Declares the Retrofit POST to the cart path, sending an AddToCartBody as the request body and
 * every map entry as a request header.
 */
package cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AddToCartService {
    @POST("ux/mobile/v1/cart")
    fun addToCart(@Body cartBody: AddToCartBody, @HeaderMap headers: Map<String, Any>): Call<CartResponse>
}
