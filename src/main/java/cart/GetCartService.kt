/*
 * Declares the Retrofit GET of the cart, sending every map entry as a request header.
 */
package cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface GetCartService {
    @GET("ux/mobile/v1/cart")
    fun getCart(@HeaderMap headers: Map<String, Any>): Call<CartResponse>
}
