/*
 * A bound one-argument reference that forwards a tapped MyBagUIProductItem to
 * onMyBagItemQtyClicked on the fragment receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The result type is Any? rather than Unit, yet invoke returns Unit, which still satisfies that
 * type.
 */
internal class MyBagItemQtyClickRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "onMyBagItemQtyClicked", "onMyBagItemQtyClicked(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$MyBagUIProductItem;)V", 0), Function1<MyBagUIModel.MyBagUIProductItem, Any?> {
    override fun invoke(p02: MyBagUIModel.MyBagUIProductItem) {
        (receiver as MyBagNorthStarFragment).onMyBagItemQtyClicked(p02)
    }
}
