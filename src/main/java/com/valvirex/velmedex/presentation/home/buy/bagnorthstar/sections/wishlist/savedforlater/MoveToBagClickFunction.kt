/*
 * Wraps the fragment's onMoveToBagClick as a one-argument function object, so a list item's
 * move-to-bag action reaches the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReference

/**
 * The superclass arguments give arity 1, the bound fragment receiver, the owning class, the method
 * name, its JVM signature and flags 0.
 */
private class MoveToBagClickFunction(delegate: WishlistSavedForLaterFragment) :
    FunctionReference(
        1,
        delegate,
        WishlistSavedForLaterFragment::class.java,
        "onMoveToBagClick",
        "onMoveToBagClick(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$MyBagUIProductItem;)V",
        0
    ),
    Function1<MyBagUIModel.MyBagUIProductItem, Any?> {

    /**
     * Hands the clicked product item unchanged to the fragment given at construction.
     */
    override fun invoke(productItem: MyBagUIModel.MyBagUIProductItem) =
        (receiver as WishlistSavedForLaterFragment).onMoveToBagClick(productItem)
}
