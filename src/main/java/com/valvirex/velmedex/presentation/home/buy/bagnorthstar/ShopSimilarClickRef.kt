/*
 * A bound one-argument reference that sends a MyBagShippingNorthStarProductCardItem to
 * onShopSimilarClick on the fragment receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is stored as Any and cast to MyBagNorthStarFragment on each invoke, so a receiver
 * of another type throws ClassCastException.
 */
internal class ShopSimilarClickRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "onShopSimilarClick", "onShopSimilarClick(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$MyBagShippingNorthStarProductCardItem;)V", 0), Function1<MyBagUIModel.MyBagShippingNorthStarProductCardItem, Unit> {
    override fun invoke(p02: MyBagUIModel.MyBagShippingNorthStarProductCardItem) {
        (receiver as MyBagNorthStarFragment).onShopSimilarClick(p02)
    }
}
