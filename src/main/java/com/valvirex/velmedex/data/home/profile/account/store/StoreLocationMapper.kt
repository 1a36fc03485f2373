/*
 * Reduces each domain store to a location holding only its id, name and coordinates, keeping list
 * order. An empty list maps to an empty list.
 */
package com.valvirex.velmedex.data.home.profile.account.store

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreLocation

class StoreLocationMapper {

    fun toStoreLocationList(stores: List<Store>): List<StoreLocation> {
        return stores.map {
            StoreLocation(
                id = it.id,
                name = it.storeName,
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
    }

}
