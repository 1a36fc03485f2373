/*
 * Serializable badge data made of four non-null strings: type, id, content and position.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

data class Badge(
    val type: String,
    val id: String,
    val content: String,
    val position: String
): Serializable
