/*
 * Holds one order line's display strings plus two mutable flags that the view holder sets when the
 * user picks ship or cancel.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update.model

data class UpdateOrderItem(
    val productImage: String,
    val brandImage: String,
    val productName: String,
    val productId:String,
    val productColor:String,
    val productSize:String,
    val productQuantity:String,
    val productTotalPrice:String,
    var isShipToAddress: Boolean = false,
    var isCancelItem: Boolean = false
)
