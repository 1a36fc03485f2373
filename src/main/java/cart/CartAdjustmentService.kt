/*
 * Declares two Retrofit calls on the cart adjustment path, a POST carrying an AdjustmentBody and a
 * DELETE naming one adjustment, each typed to return CartResponse.
 */
package cart

import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface CartAdjustmentService {

    @POST("ux/mobile/v1/cart/adjustment")
    fun addAdjustmentToCart(
        @Body adjustment: AdjustmentBody,
        @HeaderMap headers: Map<String, Any>
    ): Call<CartResponse>

    /**
     * Retrofit URL-encodes the code before putting it into the {code} segment, since encoded is
     * not set.
     */
    @DELETE("ux/mobile/v1/cart/adjustment/{code}")
    fun deleteAdjustmentInCart(
        @Path(value = "code") code: String,
        @HeaderMap headers: Map<String, Any>
    ): Call<CartResponse>
}
