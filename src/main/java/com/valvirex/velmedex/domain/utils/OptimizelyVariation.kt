/*
 * Holds a variation's id and key as one comparable value.
 */
package com.valvirex.velmedex.domain.utils

data class OptimizelyVariation(val id: String, val key: String)
