package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * The place of a place-details response; its address components fill an auto-complete address.
 */
data class GooglePlaceResult(
    val address_components: List<AddressComponent>
)
