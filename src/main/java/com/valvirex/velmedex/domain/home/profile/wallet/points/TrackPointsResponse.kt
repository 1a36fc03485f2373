/*
 * Wraps a nullable, reassignable list of points-statement entries.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.points

data class TrackPointsResponse(
    var pointsStatement: MutableList<TrackPointsItem>?
)
