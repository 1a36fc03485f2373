/*
 * Wraps a favorites list that may be null as well as empty.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

data class MyFavoritesModel constructor(val myFavorites: List<FavoritesModel>?)
