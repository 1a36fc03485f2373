/*
 * Serializable variant key with a variant-group flag and a nullable group id.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

import java.io.Serializable

data class ProductMetadata(
    val variantGroup: Boolean,
    val variantGroupId: String?,
    val variantKey: String
): Serializable
