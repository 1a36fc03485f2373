/*
 * Converts between the domain Store model and StoreEntity, including the nested address, status
 * and pickup types. toStoreEntity tags the entity with a brand code the caller supplies, and
 * toStore maps it back without that brand code. Pickup types are stored as strings: each is
 * written from a PickupType's id and read back by matching fixed names. A stored string other than
 * the two known names makes toStore throw. A null status passes through as null in both
 * directions.
 */
package app.store

import com.valvirex.velmedex.domain.home.shared.account.store.model.Address
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Status
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

class StoreMapper {

    private val defaultDistance = 1.0
    private val defaultPhoneNumber = ""

    private fun toAddressEntity(address: Address) = AddressEntity(
        addressLines = address.addressLines,
        city = address.city,
        countryCode = address.countryCode,
        postalCode = address.postalCode,
        stateProvince = address.stateProvince,
    )

    private fun toAddress(addressEntity: AddressEntity) = Address(
        addressLines = addressEntity.addressLines,
        city = addressEntity.city,
        countryCode = addressEntity.countryCode,
        postalCode = addressEntity.postalCode,
        stateProvince = addressEntity.stateProvince,
    )

    /**
     * The stored string is whatever id PickupType defines for that value.
     */
    private fun toPickupTypeId(pickupType: PickupType) = pickupType.id

    /**
     * Only "Curbside" and "InStore" are accepted. Any other string, including one that differs
     * only in case, throws IllegalArgumentException and aborts the whole toStore call.
     */
    private fun toPickupType(pickupType: String): PickupType =
        when (pickupType) {
            "Curbside" -> PickupType.Curbside
            "InStore" -> PickupType.InStore
            else -> throw IllegalArgumentException(
                "Unknown pickup type $pickupType"
            )
        }

    /**
     * A null status stays null; otherwise all four fields copy across unchanged.
     */
    private fun toStatusEntity(status: Status?) = status?.let {
        StatusEntity(
            code = it.code,
            description = it.description,
            startDate = it.startDate,
            endDate = it.endDate
        )
    }

    /**
     * The reverse of toStatusEntity: null stays null, and the four fields copy back field for
     * field.
     */
    private fun toStatus(statusEntity: StatusEntity?) = statusEntity?.let {
        Status(
            code = it.code,
            description = it.description,
            startDate = it.startDate,
            endDate = it.endDate
        )
    }

    /**
     * The brand code comes only from the caller, since Store has no such field; pickup types
     * become their ids in list order.
     */
    fun toStoreEntity(brandCode: String, store: Store) = StoreEntity(
        brandCode = brandCode,
        id = store.id,
        operationHours = store.operationHours,
        address = toAddressEntity(store.address),
        phoneNumber = store.phoneNumber,
        distance = store.distance,
        latitude = store.latitude,
        storeName = store.storeName,
        pickupTypes = store.pickupTypes.map { toPickupTypeId(it) },
        specialOperationHours = store.specialOperationHours,
        longitude = store.longitude,
        status = toStatusEntity(store.status),
        timeZone = store.timeZone,
        siteType = store.siteType
    )

    /**
     * Returns null for a null entity, so a null lookup result such as fetchStoreByBrandCode's maps
     * directly to a null Store.
     */
    fun toStore(entity: StoreEntity?) =
        entity?.let {
            Store(
                id = it.id,
                operationHours = it.operationHours,
                address = toAddress(it.address),
                phoneNumber = it.phoneNumber ?: defaultPhoneNumber,
                distance = it.distance,
                latitude = it.latitude,
                storeName = it.storeName,
                pickupTypes = it.pickupTypes.map { pickupType -> toPickupType(pickupType) },
                specialOperationHours = it.specialOperationHours,
                longitude = it.longitude,
                status = toStatus(it.status),
                timeZone = it.timeZone,
                siteType = it.siteType
            )
        }
}
