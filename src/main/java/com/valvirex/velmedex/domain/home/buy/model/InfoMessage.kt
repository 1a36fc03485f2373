/*
 * Serializable because ProductFlag, itself Serializable, holds one in its infoMessage field.
 */
package com.valvirex.velmedex.domain.home.buy.model

import java.io.Serializable

data class InfoMessage(val infoType: String, val messages: List<String>) : Serializable
