/*
 * Points rates for the benefits title: one for non-cardholders, five for cardholders.
 */
@file:JvmName("MyRewardsMembershipUiMapperKt")

package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper

const val ONE_POINT = 1
const val FIVE_POINTS = 5
