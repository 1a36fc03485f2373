/*
 * Exposes the FavoritesViewModel's updateFavorites LiveData as a zero-argument property reference
 * bound to one view model instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Property reference to the view model's updateFavorites
 */
internal class UpdateFavoritesPropertyRef(receiver: Any) : PropertyReference0Impl(
    receiver,
    FavoritesViewModel::class.java,
    "updateFavorites",
    "getUpdateFavorites()Landroidx/lifecycle/LiveData;",
    0
) {
    /**
     * Casts the receiver and reads the property afresh on each get.
     */
    override fun get() = (receiver as FavoritesViewModel).updateFavorites
}
