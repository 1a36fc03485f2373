/*
 * Pairs a nullable PointsStatus with a nullable Int value, compared by value.
 */
package com.valvirex.profile.loyalty.domain.model

data class Point(val status: PointsStatus?, val value: Int?)
