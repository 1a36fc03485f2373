/*
 * Holds a store's id, name and coordinates.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.model

data class StoreLocation(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
)
