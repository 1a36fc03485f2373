/*
 * Holds a flag type; messages defaults to null, displayMessages is required.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ProductFlagResponse(
    val flagType: String,
    val messages: List<String>? = null,
    val displayMessages: List<String>,
    val infoMessage: InfoMessageResponse?)
