/*
 * Wraps the fragment's onDeleteItemClick as a two-argument function object, so list callbacks can
 * call it with a product item and a snackbar flag.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReference

/**
 * The superclass arguments give arity 2, the bound fragment receiver, the owning class, the method
 * name, its JVM signature and flags 0.
 */
private class DeleteItemClickFunction(delegate: WishlistSavedForLaterFragment) :
    FunctionReference(
        2,
        delegate,
        WishlistSavedForLaterFragment::class.java,
        "onDeleteItemClick",
        "onDeleteItemClick(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$MyBagUIProductItem;Z)V",
        0
    ),
    Function2<MyBagUIModel.MyBagUIProductItem, Boolean, Any?> {

    /**
     * Forwards both arguments unchanged to the fragment passed at construction, which is the
     * stored receiver.
     */
    override fun invoke(productItem: MyBagUIModel.MyBagUIProductItem, shouldShowSnackbar: Boolean) =
        (receiver as WishlistSavedForLaterFragment).onDeleteItemClick(productItem, shouldShowSnackbar)
}
