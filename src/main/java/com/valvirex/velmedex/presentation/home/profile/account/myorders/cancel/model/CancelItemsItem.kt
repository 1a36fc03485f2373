/*
 * Holds one order line that is offered for cancellation, with its display data and selection
 * state.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.Brand

@Keep
data class CancelItemsItem(
    val productImage: String,
    val brand: Brand,
    val productName: String,
    val productId: String,
    val productColor: String,
    val productSize: String?,
    val productQuantity: Int,
    val productTotalPrice: String,
    var isSelected: Boolean = false,
    var reasonForCancellation: String = String(),
    val discountedPriceFormatted: String? = null,
    val isDiscountedPriceVisible: Boolean,
    val normalTextColor: Int?,
    val orderItemIdentifier: String
)
