/*
 * Serializable product flag; messages defaults to null, while displayMessages and infoMessage must
 * be passed.
 */
package com.valvirex.velmedex.domain.home.buy.model

import java.io.Serializable

data class ProductFlag(
        val flagType: String,
        val messages: List<String>? = null,
        val displayMessages: List<String>,
        val infoMessage: InfoMessage?
) : Serializable
