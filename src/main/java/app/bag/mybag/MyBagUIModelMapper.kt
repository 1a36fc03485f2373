/*
 * Adds three item builders that BaseMyBagMapper calls while assembling contents. Footer items
 * always take CartDataComposedWithNewData, whatever T is.
 */
package app.bag.mybag

import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDomainData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

interface MyBagUIModelMapper<T : CartDomainData> : MyBagContentsMapper<T> {
    fun buildProductItems(cartDomainData: T): List<MyBagUIModel>
    fun buildMyBagItems(cartDomainData: T): List<MyBagUIModel>
    fun buildFooterItems(cartDataComposedWithNewData: CartDataComposedWithNewData): List<MyBagUIModel>
}
