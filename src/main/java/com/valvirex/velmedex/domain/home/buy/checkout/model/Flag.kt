/*
 * Non-null string value implementing Serializable, so Java serialization can write it.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

import java.io.Serializable

data class Flag(
    val type: String,
    val name: String,
    val code: String,
    val message: String
): Serializable
