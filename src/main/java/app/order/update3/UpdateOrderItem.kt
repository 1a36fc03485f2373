/*
 * Holds one order line's display values as strings, plus two mutable flags for ship-to-address and
 * cancellation choices.
 */
package app.order.update3

data class UpdateOrderItem(
    val productImage: String,
    val brandImage: String,
    val productName: String,
    val productId: String,
    val productColor: String,
    val productSize: String,
    val productQuantity: String,
    val productTotalPrice: String,
    var isShipToAddress: Boolean = false,
    var isCancelItem: Boolean = false
)
