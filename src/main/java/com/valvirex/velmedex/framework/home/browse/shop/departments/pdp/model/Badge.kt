/*
 * Holds one badge's content, type, dynamic id and a non-null position number.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Badge (
    val content: String?,
    val type: String?,
    val dynamicId: String?,
    val positionNumber: Int
)
