/*
 * Plain address value: several address lines plus city, country code, postal code and region.
 */
package app.store

data class AddressEntity(
    val addressLines: List<String>,
    val city: String,
    val countryCode: String,
    val postalCode: String,
    val stateProvince: String
)
