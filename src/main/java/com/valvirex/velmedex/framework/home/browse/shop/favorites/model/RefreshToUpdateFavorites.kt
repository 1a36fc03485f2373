/*
 * Enumerates four favorites refresh targets, each identified by its constant name.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

enum class RefreshToUpdateFavorites {
    REFRESH_HOME_FOR_FAVORITES,
    REFRESH_PLP_FOR_FAVORITES,
    REFRESH_SHOP_RECOMMENDATIONS_FOR_FAVORITES,
    REFRESH_FAVORITES_SCREEN;

    /**
     * Returns the constant's name, e.g. "REFRESH_PLP_FOR_FAVORITES", so renaming a constant
     * changes its id.
     */
    fun id() = name
}
