/*
 * Declares a source of UI-ready bag contents that is loaded asynchronously from shared cart data,
 * with the mapper for composed cart data supplied separately through a setter.
 */
package presentation.shared

import app.bag.mybag.MyBagContentsMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.SharedCartDataInfo
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel

interface CartDataProvider {
    suspend fun loadMyBagContents(sharedCartData: SharedCartDataInfo): MyBagUIContentsModel
    fun setCartDataMapper(mapper: MyBagContentsMapper<CartDataComposedWithNewData>)
}
