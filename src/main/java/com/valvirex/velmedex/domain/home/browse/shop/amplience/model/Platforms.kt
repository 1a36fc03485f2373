/*
 * Two required flags, one each for iOS and Android, with no defaults.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class Platforms(
    val ios: Boolean,
    val android: Boolean
)
