/*
 * Binds updateFavoritesFromWishlist on a given WishlistFavoritesFragment as a one-argument
 * function. The name and JVM signature passed to FunctionReference identify the method for
 * reflection and equality checks. invoke casts the stored receiver back and forwards the
 * properties.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReference

internal class FavoritesUpdateReference(receiver: WishlistFavoritesFragment
) : FunctionReference(1, receiver, WishlistFavoritesFragment::class.java, "updateFavoritesFromWishlist", "updateFavoritesFromWishlist(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel${'$'}FavoritePropertiesWishlist;)V", 0), Function1<MyBagUIModel.FavoritePropertiesWishlist, Any?> {
  override operator fun invoke(properties: MyBagUIModel.FavoritePropertiesWishlist) = (receiver as WishlistFavoritesFragment).updateFavoritesFromWishlist(properties)
}
