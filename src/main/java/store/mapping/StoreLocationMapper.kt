/*
 * Projects each Store onto a StoreLocation that holds only its id, name and coordinates, keeping
 * list order and size.
 */
package store.mapping

import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreLocation

class StoreLocationMapper {

    fun toStoreLocations(stores: List<Store>): List<StoreLocation> {
        return stores.map { store ->
            StoreLocation(
                id = store.id,
                name = store.storeName,
                latitude = store.latitude,
                longitude = store.longitude
            )
        }
    }
}
