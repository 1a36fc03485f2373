package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.presentation.shared.BagViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards BagViewModel.FavoriteProperties to FavoritesFragment.updateFavorites. This is not the
 * view model property of the same name read by UpdateFavoritesPropertyRef.
 */
internal class UpdateFavoritesFunctionRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "updateFavorites",
    "updateFavorites(Lcom/valvirex/velmedex/presentation/shared/BagViewModel\$FavoriteProperties;)V",
    0
), Function1<BagViewModel.FavoriteProperties, Unit> {
    fun onFavoritePropertiesChanged(p0: BagViewModel.FavoriteProperties) {
        (receiver as FavoritesFragment).updateFavorites(p0)
    }

    override fun invoke(p0: BagViewModel.FavoriteProperties) = onFavoritePropertiesChanged(p0)
}
