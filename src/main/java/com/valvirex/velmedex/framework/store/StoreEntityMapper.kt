/*
 * Converts store records between the persistence entity types and the domain model, field by
 * field, in both directions. entityToDomain and domainToEntity are the public entry points. Each
 * one hands address, pickup type and status conversion to private helpers, so nested types always
 * go through the same mapping.
 */
package com.valvirex.velmedex.framework.store

import com.valvirex.velmedex.domain.home.shared.account.store.model.Address
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Status
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

class StoreEntityMapper {
    private val defaultCoordinates = 1.0
    /**
     * Used when the entity has no phone number, so the domain Store always receives a non-null
     * string.
     */
    private val emptyValue = ""

    /**
     * Returns null for a null entity instead of failing, and the brand code stored on the entity
     * is not carried into Store. A pickup type string other than InStore or Curbside makes the
     * whole conversion throw.
     */
    fun entityToDomain(entity: StoreEntity?): Store? =
        entity?.let {
            Store(
                it.id,
                it.operationHours,
                addressEntityToDomain(it.address),
                it.phoneNumber ?: emptyValue,
                it.distance,
                it.latitude,
                it.storeName,
                it.pickupTypes.map(::pickupTypesEntityToDomain),
                it.specialOperationHours,
                it.longitude,
                it.status?.let(::statusEntityToDomain),
                it.timeZone,
                it.siteType
            )
        }

    /**
     * The brand code is passed in separately because Store has no such field, and it becomes the
     * first constructor argument of StoreEntity.
     */
    fun domainToEntity(brandCode: String, store: Store) =
        StoreEntity(
            brandCode,
            store.id,
            store.operationHours,
            addressDomainToEntity(store.address),
            store.phoneNumber,
            store.distance,
            store.latitude,
            store.storeName,
            store.pickupTypes.map(::pickupTypesDomainToEntity),
            store.specialOperationHours,
            store.longitude,
            store.status?.let(::statusDomainToEntity),
            store.timeZone,
            store.siteType
        )

    private fun addressEntityToDomain(addressEntity: AddressEntity): Address =
        Address(
            addressEntity.addressLines,
            addressEntity.city,
            addressEntity.countryCode,
            addressEntity.postalCode,
            addressEntity.stateProvince
        )

    private fun addressDomainToEntity(address: Address) =
        AddressEntity(
            address.addressLines,
            address.city,
            address.countryCode,
            address.postalCode,
            address.stateProvince
        )

    /**
     * Matching is exact and case-sensitive, so "instore" throws IllegalArgumentException.
     */
    private fun pickupTypesEntityToDomain(pickupType: String) =
        when (pickupType) {
            "InStore" -> PickupType.InStore
            "Curbside" -> PickupType.Curbside
            else -> throw IllegalArgumentException("Unknown pickup type $pickupType")
        }

    private fun pickupTypesDomainToEntity(pickupType: PickupType) =
        pickupType.id

    private fun statusDomainToEntity(status: Status) =
        StatusEntity(status.code, status.description, status.startDate, status.endDate)

    private fun statusEntityToDomain(statusEntity: StatusEntity) =
        Status(statusEntity.code, statusEntity.description, statusEntity.startDate, statusEntity.endDate)

}
