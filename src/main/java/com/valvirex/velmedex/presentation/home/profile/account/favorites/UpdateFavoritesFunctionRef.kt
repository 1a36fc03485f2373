package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.presentation.shared.model.FavoriteProperties
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards FavoriteProperties to FavoritesFragment.updateFavorites. This is not the
 * view model property of the same name read by UpdateFavoritesPropertyRef.
 */
internal class UpdateFavoritesFunctionRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "updateFavorites",
    "updateFavorites(Lcom/valvirex/velmedex/presentation/shared/model/FavoriteProperties;)V",
    0
), Function1<FavoriteProperties, Any?> {
    fun onFavoritePropertiesChanged(p0: FavoriteProperties) {
        (receiver as FavoritesFragment).updateFavorites(p0)
    }

    override fun invoke(p0: FavoriteProperties) = onFavoritePropertiesChanged(p0)
}
