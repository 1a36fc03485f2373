/*
 * Holds a brand id and an abbrName that can be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.favorites.model

data class FavoriteBrand(
    val id: String,
    val abbrName: String?
)
