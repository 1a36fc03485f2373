/*
 * Response model with one required Boolean flag per platform: ios and android.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class PlatformsResponse(
    val ios: Boolean,
    val android: Boolean
)
