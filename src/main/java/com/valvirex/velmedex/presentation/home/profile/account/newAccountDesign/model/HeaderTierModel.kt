/*
 * Signals whether the tier-status shimmer placeholder is shown or hidden.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

sealed class HeaderTierModel {
    data object ShowShimmerTierStatus : HeaderTierModel()
    data object HideShimmerTierStatus : HeaderTierModel()
}
