/*
 * Three constants naming the states a promo rewards side button can take.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.model

enum class PromoRewardsSideButton {
    REMOVE_ENABLED, REMOVE_GONE, APPLY
}
