/*
 * Wraps the fragment's updateFavoritesFromWishlist as a one-argument function object, so favorite
 * properties for the wishlist can be handed to the fragment as a callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReference

/**
 * The superclass arguments give arity 1, the bound fragment receiver, the owning class, the method
 * name, its JVM signature and flags 0.
 */
private class FavoritesUpdateFunction(delegate: WishlistSavedForLaterFragment) :
    FunctionReference(
        1,
        delegate,
        WishlistSavedForLaterFragment::class.java,
        "updateFavoritesFromWishlist",
        "updateFavoritesFromWishlist(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$FavoritePropertiesWishlist;)V",
        0
    ),
    Function1<MyBagUIModel.FavoritePropertiesWishlist, Any?> {

    /**
     * Passes the favorite properties unchanged to the fragment given at construction.
     */
    override fun invoke(favoriteProperties: MyBagUIModel.FavoritePropertiesWishlist) =
        (receiver as WishlistSavedForLaterFragment).updateFavoritesFromWishlist(favoriteProperties)
}
