/*
 * Carries one ordered product for display: identifiers, image, text fields, prices and brand
 * details, plus an optional web URL.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.Brand

@Keep
data class MyOrderDetailsProductItem(
    val id: String,
    val skuId: String,
    val name: String,
    val image: MyOrderDetailsProductImage,
    val quantity: String,
    val sizeAndColor: String,
    val promoText: String?,
    val price: Double,
    val discountedPrice: Double?,
    val brand: Brand,
    val brandIcon: Int?,
    val isFromStoreOrder: Boolean,
    val factoryWebViewUrl: String? = null
)
