/*
 * Wraps one non-null ImageDetails; ImageTabs holds a list of these in mobileCarousel.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class MobileImageWrapper(
    val mobileImage: ImageDetails
)
