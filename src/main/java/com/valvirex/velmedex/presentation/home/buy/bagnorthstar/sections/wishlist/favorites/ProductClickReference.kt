/*
 * Binds onProductClick on a given WishlistFavoritesFragment as a three-argument function taking
 * product id, brand and name. invoke casts the receiver back and forwards all three arguments.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import brand.Brand
import kotlin.jvm.internal.FunctionReference

internal class ProductClickReference(receiver: WishlistFavoritesFragment
) : FunctionReference(3, receiver, WishlistFavoritesFragment::class.java, "onProductClick", "onProductClick(Ljava/lang/String;Lcom/valvirex/velmedex/domain/Brand;Ljava/lang/String;)V", 0), Function3<String, Brand, String, Any?> {
  override operator fun invoke(productId: String, brand: Brand, name: String) = (receiver as WishlistFavoritesFragment).onProductClick(productId, brand, name)
}
