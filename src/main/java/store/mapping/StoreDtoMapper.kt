/*
 * Converts store DTOs into domain Store values, either directly through mapStores or in two steps.
 * In the two-step path, mapSimpleStore builds a SimpleStoreInfo and mapToStore turns that into a
 * Store. Both paths share mapAddress and mapPickupTypes, so postal-code trimming, the US country
 * default and pickup-mode filtering apply alike. Missing fields get fixed defaults rather than
 * failures: coordinates of 1.0, an empty phone, a blank address, zero distance and null status.
 */
package store.mapping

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

class StoreDtoMapper {

    /**
     * A null country code becomes US. postalCode.take(5) turns 12345-6789 into 12345 and leaves
     * shorter codes as they are.
     */
    private fun mapAddress(storeAddress: AddressDTO): Address {
        return Address(
            addressLines = storeAddress.lines,
            city = storeAddress.city,
            countryCode = storeAddress.countryCode ?: "US",
            postalCode = storeAddress.postalCode.take(5),
            stateProvince = storeAddress.stateProvince
        )
    }

    /**
     * Throws for any other string, which is why mapPickupTypes filters to these two values first.
     */
    private fun mapPickupType(pickupType: String) = when (pickupType) {
        "inStorePickup" -> PickupType.InStore
        "curbsidePickup" -> PickupType.Curbside
        else -> throw IllegalArgumentException("Unknown pickup mode : $pickupType")
    }

    private fun mapPickupTypes(activeFeatureToggles: ActiveFeatureTogglesDTO?): List<PickupType> {
        // Unknown DRALATIX entries are dropped here so mapPickupType never throws. Null toggles or a
        // null DRALATIX list give an empty list.
        val pickupModes = activeFeatureToggles?.DRALATIX?.filter {
            // Order and duplicates survive: [curbsidePickup, x, curbsidePickup] gives [Curbside,
            // Curbside].
            it == "inStorePickup" || it == "curbsidePickup"
        }
        return pickupModes?.map { mapPickupType(it) }.orEmpty()
    }

    private fun mapStatus(status: StatusDTO): Status {
        return Status(status.code, status.description, status.startDate, status.endDate)
    }

    private fun mapStore(store: StoreDTO): Store {
        return Store(
            id = store.id,
            operationHours = store.hours,
            address = mapAddress(store.address),
            phoneNumber = store.phoneNumber,
            distance = store.distance,
            latitude = store.latitude,
            storeName = store.storeName,
            pickupTypes = mapPickupTypes(store.activeFeatureToggles),
            specialOperationHours = store.specialHours,
            longitude = store.longitude,
            status = mapStatus(status = store.status),
            timeZone = store.timeZone,
            siteType = store.siteType

        )
    }

    /**
     * Maps each DTO to one Store, keeping list order and size.
     */
    fun mapStores(stores: List<StoreDTO>): List<Store> {
        return stores.map { mapStore(it) }
    }

    fun mapSimpleStore(simpleStore: SimpleStoreDTO): PickupType.SimpleStoreInfo {
        val id = simpleStore.id
        val storeName = simpleStore.storeName
        val pickupModes = mapPickupTypes(simpleStore.activeFeatureToggles)

        // address stays null when addresses or its shipping entry is missing, and mapToStore later
        // replaces that null with a blank Address.
        val address = simpleStore.addresses?.shipping?.let {
            mapAddress(it)
        }

        // A missing geolocation gives 1.0 for both latitude and longitude.
        val latitude = simpleStore.geolocation?.latitude ?: 1.0
        val longitude = simpleStore.geolocation?.longitude ?: 1.0

        val hours = simpleStore.hours
        // Phone is empty when phones or businessPhones is null, and formatPhone also returns empty
        // for an empty list.
        val phone = simpleStore.phones?.businessPhones?.let {
            formatPhone(it)
        } ?: ""

        return PickupType.SimpleStoreInfo(
            id = id,
            storeName = storeName,
            pickupMode = pickupModes,
            address = address,
            latitude = latitude,
            longitude = longitude,
            hours = hours,
            phone = phone
        )
    }

    /**
     * Only the first entry is used. Area code 555 and number 1234567 give (555) 1234567, and a
     * null area code leaves empty parentheses.
     */
    private fun formatPhone(phones: List<PhonesDTO>): String {
        val phoneDTO = phones.firstOrNull()
        var formattedPhone = ""
        phoneDTO?.let {
            val areaCode = it.areaCode ?: ""
            val number = it.number.orEmpty()
            formattedPhone = String.format("(%s) %s", areaCode, number)
        }
        return formattedPhone
    }

    /**
     * Fields that SimpleStoreInfo does not carry get fixed values, and a null store name becomes
     * an empty string.
     */
    fun mapToStore(simpleStoreInfo: PickupType.SimpleStoreInfo): Store {
        return Store(
            id = simpleStoreInfo.id,
            operationHours = simpleStoreInfo.hours,
            address = simpleStoreInfo.address.orEmptyAddress(),
            phoneNumber = simpleStoreInfo.phone,
            latitude = simpleStoreInfo.latitude,
            longitude = simpleStoreInfo.longitude,
            storeName = simpleStoreInfo.storeName ?: "",
            pickupTypes = simpleStoreInfo.pickupMode,
            distance = 0.0, // default value
            specialOperationHours = emptyList(), // default value
            status = null, // default value
            timeZone = null, // default value
            siteType = null // default value
        )
    }

    /**
     * Returns the receiver unchanged when it is non-null. Otherwise it returns an Address with no
     * lines and every string empty, so the country is blank rather than US.
     */
    private fun Address?.orEmptyAddress() = if (this != null) {
        this
    } else Address(emptyList(), "", "", "", "")
}
