/*
 * Pairs a url string with a usage string, both required and non-null.
 */
package com.valvirex.velmedex.data.home.buy.model

data class X0DTO(val url: String, val usage: String)
