/*
 * Remote contract for applying or removing a checkout promo code with prepared headers, emitting
 * either a Checkout or an AuthError.
 */
package checkout.promo

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow

interface PromoCodeRepository {

    fun addPromoCode(
        code: String,
        headers: Map<String, Any>
    ): Flow<Result2<Checkout, AuthError>>

    fun removePromoCode(
        code: String,
        headers: Map<String, Any>
    ): Flow<Result2<Checkout, AuthError>>
}
