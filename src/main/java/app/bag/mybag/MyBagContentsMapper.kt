/*
 * Declares the single entry point that turns cart domain data into bag screen contents.
 */
package app.bag.mybag

import com.valvirex.velmedex.domain.home.buy.cart.model.CartDomainData
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel

interface MyBagContentsMapper<in T : CartDomainData> {
    fun toMyBagContents(cartDomainData: T): MyBagUIContentsModel
}
