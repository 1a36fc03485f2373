/*
 * Holds one pickup or shipping choice with mutable selection and availability flags.
 */
package product.adapters

data class ProductPickupOption(
    val title: String,
    val subtitle: String,
    var selected: Boolean,
    var isAvailable: Boolean,
    val shipAddress: String?,
    val shipAddressNotice: String?
)
