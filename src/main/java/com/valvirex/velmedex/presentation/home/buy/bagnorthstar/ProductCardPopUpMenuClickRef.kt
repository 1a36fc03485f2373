/*
 * A bound three-argument reference that forwards a product card's pop-up menu tap to
 * onProductCardPopUpMenuClick on the fragment receiver, passing the View, the product item and its
 * list of menu options.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The JVM descriptor records the third parameter as a raw java.util.List, since generic element
 * types are erased in descriptors.
 */
internal class ProductCardPopUpMenuClickRef(receiver: Any) : FunctionReferenceImpl(3, receiver, MyBagNorthStarFragment::class.java, "onProductCardPopUpMenuClick", "onProductCardPopUpMenuClick(Landroid/view/View;Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$MyBagUIProductItem;Ljava/util/List;)V", 0), Function3<View, MyBagUIModel.MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>, Any?> {
    /**
     * The arguments keep their order: the view, then the item, then its menu options.
     */
    override fun invoke(p02: View, p12: MyBagUIModel.MyBagUIProductItem, p22: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) {
        (receiver as MyBagNorthStarFragment).onProductCardPopUpMenuClick(p02, p12, p22)
    }
}
