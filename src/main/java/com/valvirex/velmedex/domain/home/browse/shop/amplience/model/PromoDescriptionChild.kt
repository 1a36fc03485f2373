/*
 * One child entry: nullable text with its own font style and family.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class PromoDescriptionChild(
    val fontStyle: String?,
    val fontFamily: String?,
    val text: String?
)
