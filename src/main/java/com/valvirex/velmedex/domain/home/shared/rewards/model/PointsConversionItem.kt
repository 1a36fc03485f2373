/*
 * Holds a points and amount pair with a label that can be changed.
 */
package com.valvirex.velmedex.domain.home.shared.rewards.model

data class PointsConversionItem(
    val points: Int,
    val amount: Double,
    var label: String?
) {

    /**
     * A null label prints as an empty string.
     */
    override fun toString(): String {
        return label ?: ""
    }
}
