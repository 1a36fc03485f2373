/*
 * Groups content entries into one list, which itself may not be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class PDPSubContent(
    val contentItems: List<PDPContentResponse>
)
