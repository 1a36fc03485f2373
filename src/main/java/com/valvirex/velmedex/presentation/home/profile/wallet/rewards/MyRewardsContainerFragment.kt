/*
 * Declares the rewards container's page positions, deep-link value and shared top-level flags.
 * There are three pages: membership at 0, points at 1 and earn-and-redeem at 2.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

private const val REQUEST_CODE_MY_REWARDS = 1129
private const val VIEW_PAGER_DELAY = 10L
private const val MEDIUM_DEVICE_WIDTH = 500
private const val MEMBERSHIP_PAGE_POSITION = 0
const val POINTS_PAGE_POSITION = 1
const val MEMBERSHIP_DEEP_LINK = "membership"
const val EARN_AND_REDEEM_PAGE_POSITION = 2
private const val PAGES_NUMBER = 3
private const val UNKNOWN_POSITION_TEXT = "Unknown position:"

var hasCheckedMorePoints = false
var hasCheckedDoGood = false
private const val ORGANIZATION_CHECK = "isOrganizationCheck"
private var deeplinkCode = 0
