/*
 * Models the rows of a points-tracking list as a sealed set of variants. Each variant passes a
 * fixed integer from the private constants below to the base constructor, so the id marks the kind
 * of row rather than one row.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model

import android.text.Spannable

/**
 * Subclasses supply id themselves, so every instance of one subclass reports the same value.
 */
sealed class MyRewardsTrackPointsItem(val id: Int) {

    /**
     * Only currentPoints is required; the other two may be null.
     */
    data class MyRewardsTrackPointsHeader(
        val currentPoints: String,
        val excludePoints: String?,
        val currentRewards: String?
    ) : MyRewardsTrackPointsItem(HEADER_ITEM_ID)

    data class MyRewardsTrackPointsEmptyState(
        val description: String
    ) : MyRewardsTrackPointsItem(DESCRIPTION_EARNED_POINTS_ITEM_ID)

    data class MyRewardsTrackPointsOrderTitle(
        val orderDateTitle: String
    ) : MyRewardsTrackPointsItem(ORDER_TITLE_ITEM_ID)

    /**
     * Date and points are required; the remaining fields are nullable.
     */
    data class MyRewardsTrackPointsOrder(
        val orderDate: String,
        val orderType: String?,
        val orderNumber: String?,
        val otherConcept: String?,
        val points: String,
        val pointsStatus: String?
    ) : MyRewardsTrackPointsItem(ORDERS_ITEM_ID)

    /**
     * A single shared instance with no data of its own.
     */
    object MyRewardsTrackPointsErrorState : MyRewardsTrackPointsItem(ERROR_STATE_ITEM_ID)

    /**
     * Spannable text can carry styling spans along with the characters.
     */
    data class MyRewardsDetailsTermsConditionsItem(val description: Spannable) :
        MyRewardsTrackPointsItem(DETAILS_TERMS_CONDITIONS_ITEM_ID)
}

/**
 * Private to this file, so only these subclasses can use these values.
 */
private const val HEADER_ITEM_ID = 1
private const val DESCRIPTION_EARNED_POINTS_ITEM_ID = 2
private const val ORDERS_ITEM_ID = 3
private const val ERROR_STATE_ITEM_ID = 4
private const val DETAILS_TERMS_CONDITIONS_ITEM_ID = 4
private const val ORDER_TITLE_ITEM_ID = 5
