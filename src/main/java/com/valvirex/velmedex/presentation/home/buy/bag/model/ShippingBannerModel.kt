/*
 * Shipping banner state: nullable styled text, a show flag and an icon resource with a default.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import android.text.Spannable
import com.valvirex.mobile.bananarepublic.R

data class ShippingBannerModel(
    val bannerText: Spannable?,
    val showShippingBanner: Boolean,
    val icon: Int = R.drawable.ic_shipping_banner_truck
)
