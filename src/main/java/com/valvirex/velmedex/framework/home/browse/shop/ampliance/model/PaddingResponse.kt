/*
 * Holds one optional padding amount for mobile, as a nullable Int.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class PaddingResponse(
    val mobile: Int?
)
