package com.valvirex.velmedex.framework.home.profile.account.favorites.model

/**
 * A model class that represents favorite items to be shown in the UI
 */
data class FavoritesUiModel constructor(
    val favoriteItems: List<FavoritesUiItemModel>
)
