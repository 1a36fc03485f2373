/*
 * Plain value holder for a banner's colour, button label and message.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

data class OOSBannerData(
    val backgroundColor: Int,
    val actionButtonText: CharSequence,
    val message: String,
)
