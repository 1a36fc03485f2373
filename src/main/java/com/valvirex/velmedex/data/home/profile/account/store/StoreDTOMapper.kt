/*
 * Converts network store records into domain stores or simpler pickup store info, and can turn
 * that info back into a full store. All paths share the address and pickup-toggle helpers. Missing
 * optional fields get fixed fallbacks instead of nulls, except the simple-info address, and the
 * mapper holds no state beyond a shared empty hours list.
 */
package com.valvirex.velmedex.data.home.profile.account.store

import com.valvirex.velmedex.domain.home.profile.account.store.model.ActiveFeatureTogglesDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.AddressDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.PhonesDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StatusDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoreDTO
import com.valvirex.velmedex.domain.home.shared.account.store.model.Address
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Status
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

/**
 * Postal codes are cut to this many characters, so "12345-6789" becomes "12345".
 */
private const val ZIP_CODE_LENGTH = 5
private const val EMPTY_COUNTRY_CODE = "US"
private const val IN_STORE_PICK_UP = "inStorePickup"
private const val CURB_SIDE_PICK_UP = "curbsidePickup"
/**
 * Used for both latitude and longitude when a simple store has no geolocation.
 */
private const val DEFAULT_COORDINATES = 1.0
private const val ZERO = 0.0
private const val EMPTY = ""
/**
 * With area code "123" and number "4567", this pattern gives "(123) 4567".
 */
private const val PHONE_FORMAT = "(%s) %s"

class StoreDTOMapper {

    private val defaultHours = emptyList<String>()

    /**
     * Maps each store in order, and an empty list yields an empty list.
     */
    fun dtoToDomain(stores: List<StoreDTO>): List<Store> {
        return stores.map { dtoToDomain(it) }
    }

    private fun dtoToDomain(store: StoreDTO): Store {
        return Store(
            id = store.id,
            operationHours = store.hours,
            address = dtoAddressToDomain(store.address),
            phoneNumber = store.phoneNumber,
            distance = store.distance,
            latitude = store.latitude,
            storeName = store.storeName,
            pickupTypes = dtoPickTypeToDomain(store.activeFeatureToggles),
            specialOperationHours = store.specialHours,
            longitude = store.longitude,
            status = dtoStatusToDomain(store.status),
            timeZone = store.timeZone,
            siteType = store.siteType
        )
    }

    private fun dtoStatusToDomain(status: StatusDTO) =
        Status(
            code = status.code,
            description = status.description,
            startDate = status.startDate,
            endDate = status.endDate
        )


    /**
     * No addresses gives a null address, and only the shipping address is ever read. No
     * geolocation gives 1.0 for both coordinates, no hours gives an empty list, and no business
     * phones gives an empty phone string.
     */
    fun simpleDtoToDomain(simpleStore: SimpleStoreDTO): PickupType.SimpleStoreInfo {
        return PickupType.SimpleStoreInfo(
            id = simpleStore.id ,
            storeName = simpleStore.storeName,
            pickupMode = dtoPickTypeToDomain(simpleStore.activeFeatureToggles),
            address = simpleStore.addresses?.let { dtoAddressToDomain(it.shipping) },
            latitude = simpleStore.geolocation?.latitude ?: DEFAULT_COORDINATES,
            longitude = simpleStore.geolocation?.longitude ?: DEFAULT_COORDINATES,
            hours = simpleStore.hours ?: defaultHours,
            phone = simpleStore.phones?.businessPhones?.let { getPhoneNumber(it) }.orEmpty()
        )
    }

    private fun getPhoneNumber(phones: List<PhonesDTO>): String {
        // Only the first phone is used, and missing parts become empty, so a missing area code
        // gives "() 4567".
        val phone = phones.firstOrNull() ?: return EMPTY
        val areaCode = phone.areaCode.orEmpty()
        val number = phone.number.orEmpty()
        return PHONE_FORMAT.format(areaCode, number)
    }

    /**
     * Simple info lacks several store fields, so they become empty lists, zero distance or null,
     * and a null name becomes empty.
     */
    fun simpleStoreInfoToStore(simpleStoreInfo: PickupType.SimpleStoreInfo): Store {
        return Store(
            id = simpleStoreInfo.id,
            operationHours = simpleStoreInfo.hours,
            specialOperationHours = emptyList(),
            address = getAddressEmptyAddress(simpleStoreInfo.address),
            phoneNumber = simpleStoreInfo.phone,
            distance = ZERO,
            latitude = simpleStoreInfo.latitude,
            longitude = simpleStoreInfo.longitude,
            storeName = simpleStoreInfo.storeName.orEmpty(),
            pickupTypes = simpleStoreInfo.pickupMode,
            status = null,
            timeZone = null,
            siteType = null
        )
    }
    
    /**
     * Returns the given address, or one with no lines and empty strings when it is null.
     */
    private fun getAddressEmptyAddress(address: Address?) =
        address.takeIf { it != null } ?: Address(
            addressLines = emptyList(),
            city = EMPTY,
            countryCode = EMPTY,
            postalCode = EMPTY,
            stateProvince = EMPTY
        )

    /**
     * A null country code becomes "US", and postal codes shorter than five characters pass through
     * unchanged.
     */
    private fun dtoAddressToDomain(storeAddress: AddressDTO) =
        Address(
            addressLines = storeAddress.lines,
            city = storeAddress.city,
            countryCode = storeAddress.countryCode ?: EMPTY_COUNTRY_CODE,
            postalCode = storeAddress.postalCode.take(ZIP_CODE_LENGTH),
            stateProvince = storeAddress.stateProvince
        )

    /**
     * Only the two known values are kept before mapping, so the throwing overload below never sees
     * anything else from here. A null toggle object or null list gives an empty list. For example,
     * ["curbsidePickup", "other"] gives [Curbside].
     */
    private fun dtoPickTypeToDomain(activeFeatureToggles: ActiveFeatureTogglesDTO?) =
        activeFeatureToggles?.DRALATIX?.filter {
            it == IN_STORE_PICK_UP || it == CURB_SIDE_PICK_UP
        }?.map {
            dtoPickTypeToDomain(it)
        } ?: listOf()

    /**
     * Throws IllegalArgumentException for any other string.
     */
    private fun dtoPickTypeToDomain(pickupType: String): PickupType {
        return when (pickupType) {
            IN_STORE_PICK_UP -> PickupType.InStore
            CURB_SIDE_PICK_UP -> PickupType.Curbside
            else -> throw IllegalArgumentException("Unknown pickup mode : $pickupType")
        }
    }

}
