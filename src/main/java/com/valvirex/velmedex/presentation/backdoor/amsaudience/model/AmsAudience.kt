/*
 * One audience label whose isSelected flag is changed in place.
 */
package com.valvirex.velmedex.presentation.backdoor.amsaudience.model

data class AmsAudience(
    val label: String,
    var isSelected: Boolean = false
)
