/*
 * Pairs an info type string with its list of message strings.
 */
package com.valvirex.velmedex.data.home.buy.model

data class InfoMessageResponse (
    val infoType: String,
    val messages: List<String>
)
