/*
 * Carries a store's location, hours, contact and pickup details without a brand code or status,
 * and converts to and from StoreEntity. toEntity fills those two fields with fixed values and
 * fromEntity discards them. A round trip through StoreEntity therefore loses any brand code and
 * status the entity held.
 */
package app.store

class StoreDetails(
    val id: Int,
    val operationHours: List<String>,
    val address: AddressEntity,
    val phoneNumber: String,
    val distance: Double,
    val latitude: Double,
    val storeName: String,
    val pickupTypes: List<String>,
    val specialOperationHours: List<String>,
    val longitude: Double,
    val timeZone: String?,
    val siteType: String?
) {

    /**
     * Status is always null here, and the brand code is a constant rather than a supplied value,
     * so the result carries no brand of its own.
     */
    fun toEntity() = StoreEntity(
        brandCode = "",
        id = id,
        operationHours = operationHours,
        address = address,
        phoneNumber = phoneNumber,
        distance = distance,
        latitude = latitude,
        storeName = storeName,
        pickupTypes = pickupTypes,
        specialOperationHours = specialOperationHours,
        longitude = longitude,
        status = null,
        timeZone = timeZone,
        siteType = siteType
    )

    companion object StoreDetailsConverter {

        // Copies every field except brandCode and status, which StoreDetails has no place for.
        fun fromEntity(storeEntity: StoreEntity) =
            StoreDetails(
                id = storeEntity.id,
                operationHours = storeEntity.operationHours,
                address = storeEntity.address,
                phoneNumber = storeEntity.phoneNumber,
                distance = storeEntity.distance,
                latitude = storeEntity.latitude,
                storeName = storeEntity.storeName,
                pickupTypes = storeEntity.pickupTypes,
                specialOperationHours = storeEntity.specialOperationHours,
                longitude = storeEntity.longitude,
                timeZone = storeEntity.timeZone,
                siteType = storeEntity.siteType
            )
    }
}
