package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

/**
 * The in-store-mode content of the shop page; ism holds its content items.
 */
data class ISM(
    val ism: ISMContent
)
